/*
 * Package-private enum with two constants, LEFT and RIGHT, usable only inside this package.
 */
package com.example.unhack.help;

enum SwipeDirection {
	LEFT, RIGHT,
}
