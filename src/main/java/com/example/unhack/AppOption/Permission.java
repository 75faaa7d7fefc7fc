/*
 * Lists, in plain words with an icon each, what an installed app can do, based on the permissions
 * it requests. onCreate loads a banner ad, fills the header from the launching intent's title and
 * package name, then reads the package's requested permissions. A first pass maps recognized
 * permission strings to twenty boolean flags and counts them, folding related pairs such as coarse
 * and fine location into one flag. A second pass turns the set flags into parallel text and image
 * arrays, in a fixed order, for PermissionListAdapter. The options menu and its icon swap work the
 * same way as in DataUsage.
 */
package com.example.unhack.AppOption;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.unhack.actionbar.About;
import com.example.unhack.help.HelpFlow;
import com.example.unhack.widgets.PermissionListAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.b.a.a.p;
import com.lucideustech.unhack.R;

public class Permission extends Activity  {
	String packageName = "";
	ListView permissionList;
	PackageInfo packageInfo;
	String[] permissionNames = new String[45];
	String  appTitle,versionName;
	ImageView logoView;
	TextView titleText;
	Drawable appIcon;
	Menu menu;
	
	private p tracker = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.permission);
		tracker = p.a((Context) this);
		// Loads a banner into the adView4 view using a request with default settings.
		AdView adView = (AdView) this.findViewById(R.id.adView4);
		AdRequest request = new AdRequest.Builder().build();
		adView.loadAd(request);
		
		Intent intent =getIntent();
		appTitle=intent.getStringExtra("AppTitle");
		// This package name drives both the icon lookup and the permission scan below.
		packageName=intent.getStringExtra("AppPackageName");
		versionName=intent.getStringExtra("AppVersionName");
		
		getActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.Actionbar)));
		permissionList = (ListView) findViewById(R.id.list2);
		logoView=(ImageView) findViewById(R.id.appLogo);
		titleText=(TextView) findViewById(R.id.appTitle);
		titleText.setText(appTitle);
		
		
		PackageManager pm = getApplicationContext().getPackageManager();
		try {
			
			
			// A package without a launch intent leaves appIcon null, which clears the logo view.
			// The demo drawable is used only when the lookup throws NameNotFoundException.
			Intent launchIntent = pm.getLaunchIntentForPackage(packageName);
			if (launchIntent != null) {
				
				
				appIcon = pm.getActivityIcon(launchIntent);
				
			}
			
		} catch (PackageManager.NameNotFoundException e) {
			
			appIcon = getDrawable(R.drawable.demo);
		}
		
		
		logoView.setImageDrawable(appIcon);
		// The NexaL.otf asset font is applied to the title only on this screen.
		Typeface myTypeFace = Typeface.createFromAsset(titleText
				.getContext().getAssets(), "NexaL.otf");

		titleText.setTypeface(myTypeFace);
		final PackageManager packageManager = getPackageManager();
		try {
			
			// GET_PERMISSIONS fills requestedPermissions, which is null when the app requests
			// none. A package that is not installed throws here, and the catch below shows the
			// message as a toast.
			packageInfo = packageManager.getPackageInfo(packageName,
					PackageManager.GET_PERMISSIONS);
			String[] strings = packageInfo.requestedPermissions;
			// One flag per row the screen can show. Each starts false and is set when a matching
			// permission turns up in the first pass.
			boolean gps = false, callPhone = false, internet = false, wifi = false, readCal = false, writeCal = false, readContact = false, writeContact = false, writeSms = false, readSms = false, Sms = false, readCallLog = false, writeCallLog = false, sdRead = false, sdWrite = false, camera = false, video = false, audio = false, bluetooth = false, nfc = false;
			
			// Counts the flags that get set and sizes the output arrays; the second pass fills
			// exactly this many slots, one per set flag.
			int count = 0;
			if (strings != null) {

				// Permission strings not named in the chain below match no branch and add nothing
				// to count.
				for (int i = 0; i < strings.length; i++) {
					// Coarse and fine location both set gps, and the !gps guard lets the pair add
					// to count only once, so an app with both still gets one location row.
					if (strings[i]
							.equals("android.permission.ACCESS_COARSE_LOCATION")) {
						if (!gps) {
							gps = true;
							count++;
						}
					} else {
						if (strings[i]
								.equals("android.permission.ACCESS_FINE_LOCATION")) {
							if (!gps) {
								gps = true;
								count++;
							}
						} else {
							// Calendar, contacts, SMS and call-log permissions each have their own
							// flag and add to count directly, with no guard.
							if (strings[i]
									.equals("android.permission.READ_CALENDAR")) {
								readCal = true;
								count++;
							} else {
								if (strings[i]
										.equals("android.permission.WRITE_CALENDAR")) {
									writeCal = true;
									count++;
								} else {
									if (strings[i]
											.equals("android.permission.READ_CONTACTS")) {
										readContact = true;
										count++;
									} else {
										if (strings[i]
												.equals("android.permission.WRITE_CONTACTS")) {
											writeContact = true;
											count++;
										} else {
											if (strings[i]
													.equals("android.permission.WRITE_SMS")) {
												writeSms = true;
												count++;
											} else {
												if (strings[i]
														.equals("android.permission.READ_SMS")) {
													readSms = true;
													count++;
												} else {
													if (strings[i]
															.equals("android.permission.SEND_SMS")) {
														Sms = true;
														count++;
													} else {
														if (strings[i]
																.equals("android.permission.READ_CALL_LOG")) {
															readCallLog = true;
															count++;
														} else {
															if (strings[i]
																	.equals("android.permission.WRITE_CALL_LOG")) {
																writeCallLog = true;
																count++;
															} else {
																// CALL_PHONE and CALL_PRIVILEGED share callPhone
																// under the same once-only guard.
																if (strings[i]
																		.equals("android.permission.CALL_PHONE")) {
																	if (!callPhone) {
																		count++;
																		callPhone = true;
																	}
																} else {
																	if (strings[i]
																			.equals("android.permission.CALL_PRIVILEGED")) {
																		if (!callPhone) {
																			count++;
																			callPhone = true;
																		}
																	} else {
																		// INTERNET and ACCESS_NETWORK_STATE share the
																		// internet flag, so network-state access alone still
																		// produces the internet row.
																		if (strings[i]
																				.equals("android.permission.INTERNET")) {
																			if (!internet) {
																				internet = true;
																				count++;
																			}
																		} else {
																			if (strings[i]
																					.equals("android.permission.ACCESS_NETWORK_STATE")) {
																				if (!internet) {
																					internet = true;
																					count++;
																				}
																			} else {
																				// CHANGE_WIFI_STATE and ACCESS_WIFI_STATE share wifi
																				// under one guard.
																				if (strings[i]
																						.equals("android.permission.CHANGE_WIFI_STATE")) {
																					if (!wifi) {
																						wifi = true;
																						count++;
																					}
																				} else {
																					if (strings[i]
																							.equals("android.permission.ACCESS_WIFI_STATE")) {
																						if (!wifi) {
																							wifi = true;
																							count++;
																						}
																					} else {
																						// Storage, camera, video output, Bluetooth, NFC and
																						// audio recording each map to their own flag and add
																						// to count directly.
																						if (strings[i]
																								.equals("android.permission.READ_EXTERNAL_STORAGE")) {
																							sdRead = true;
																							count++;
																						} else {
																							if (strings[i]
																									.equals("android.permission.WRITE_EXTERNAL_STORAGE")) {
																								sdWrite = true;
																								count++;
																							} else {
																								if (strings[i]
																										.equals("android.permission.CAMERA")) {
																									camera = true;
																									count++;
																								} else {
																									if (strings[i]
																											.equals("android.permission.CAPTURE_VIDEO_OUTPUT")) {
																										video = true;
																										count++;
																									} else {
																										if (strings[i]
																												.equals("android.permission.BLUETOOTH")) {
																											bluetooth = true;
																											count++;
																										} else {
																											if (strings[i]
																													.equals("android.permission.NFC")) {
																												nfc = true;
																												count++;
																											} else {
																												if (strings[i]
																														.equals("android.permission.RECORD_AUDIO")) {
																													audio = true;
																													count++;
																												}
																											}
																										}
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}

				}
			}
			// Parallel arrays: slot i of name holds the text and slot i of image the drawable
			// resource shown beside it.
			String name[] = new String[count];
			int image[] = new int[count];
			// With no requested or no recognized permissions, no adapter is set and the list stays
			// empty.
			if (strings != null && count != 0) {

				// Each pass takes the first flag still set in this chain's order, clears it so it
				// is not picked again, and fills slot i. The display order is therefore fixed by
				// the chain, not by the manifest: INTERNET, CAMERA and ACCESS_FINE_LOCATION give
				// count 3 and rows for location, camera, then internet.
				for (int i = 0; i < count; i++) {

					if (gps) {
						gps = false;
						name[i] = "Can see exactly where you are";
						image[i] = R.drawable.gps;
					} else {
						if (callPhone) {
							callPhone = false;
							name[i] = "Can make calls from your number";
							image[i] = R.drawable.callphone;
						} else {
							if (readCallLog) {
								readCallLog = false;
								name[i] = "Can see your call history";
								image[i] = R.drawable.readcalllog;
							} else {
								if (writeCallLog) {
									writeCallLog = false;
									name[i] = "Can change your call history";
									image[i] = R.drawable.writecalllog;
								} else {
									if (readContact) {
										readContact = false;
										name[i] = "Can read your contact details";
										image[i] = R.drawable.readcontact;
									} else {
										if (writeContact) {
											writeContact = false;
											name[i] = "Can change your contact details";
											image[i] = R.drawable.writecontact;
										} else {
											if (writeSms) {
												writeSms = false;
												name[i] = "Can change your message details";
												image[i] = R.drawable.writemessage;
											} else {
												if (readSms) {
													readSms = false;
													name[i] = "Can read your messages";
													image[i] = R.drawable.readmessage;
												} else {
													if (Sms) {
														Sms = false;
														name[i] = "Can send messages on your behalf";
														image[i] = R.drawable.sendmessage;
													} else {
														if (sdRead) {
															sdRead = false;
															name[i] = "Can see your personal photos and documents";
															image[i] = R.drawable.readstorage;
														} else {
															if (sdWrite) {
																sdWrite = false;
																name[i] = "Can edit your personal photos and documents";
																image[i] = R.drawable.writestorage;
															} else {
																if (audio) {
																	audio = false;
																	name[i] = "Can record your conversation";
																	image[i] = R.drawable.audiorecording;
																} else {
																	if (camera) {
																		camera = false;
																		name[i] = "Can click your images using your camera";
																		image[i] = R.drawable.cameraclick;
																	} else {
																		if (video) {
																			video = false;
																			name[i] = "Can make your video";
																			image[i] = R.drawable.videooutput;
																		} else {
																			if (internet) {
																				internet = false;
																				name[i] = "Can use the internet";
																				image[i] = R.drawable.mobiledata;
																			} else {
																				if (wifi) {
																					wifi = false;
																					name[i] = "can use the Wi-Fi";
																					image[i] = R.drawable.wifi;
																				} else {
																					if (bluetooth) {
																						bluetooth = false;
																						name[i] = "Can use your bluetooth";
																						image[i] = R.drawable.bluetooth;
																					} else {
																						if (nfc) {
																							nfc = false;
																							name[i] = "Can use NFC";
																							image[i] = R.drawable.nfc;
																						} else {
																							if (readCal) {
																								readCal = false;
																								name[i] = "Can read your calendar information";
																								image[i] = R.drawable.calendarread;
																							} else {
																								if (writeCal) {
																									writeCal = false;
																									name[i] = "Can edit your calendar information";
																									image[i] = R.drawable.calenderwrite;
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}

				// The adapter receives both arrays at the same length, count, pairing each text
				// with its icon by index.
				PermissionListAdapter adapter=new PermissionListAdapter(this, name, image);
				permissionList.setAdapter(adapter);
			}
		} catch (Exception e) {
			e.printStackTrace();

			Toast.makeText(getApplicationContext(), e.getMessage(),
					Toast.LENGTH_LONG).show();

		}
	

	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Saved for onMenuOpened and onPanelClosed, which look up the a_More item on it.
		this.menu = menu;
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.activity_main_premium, menu);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// Consuming the hardware menu key stops it from opening the options panel.
		case KeyEvent.KEYCODE_MENU:

			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {

		// The a_More item shows the arrow icon while the menu is open.
		MenuItem actionItem = this.menu.findItem(R.id.a_More);
		actionItem.setActionView(null);
		actionItem.setIcon(R.drawable.arrow);
		return super.onMenuOpened(featureId, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.help:
			startActivity(new Intent(this, HelpFlow.class));
			break;
		case R.id.About:
			startActivity(new Intent(this, About.class));
			break;

		default:
			return super.onOptionsItemSelected(item);
		}
		// Help and About start their screens; every other item is left to the superclass.
		return true;
	}

	@Override
	public void onPanelClosed(int featureId, Menu menu) {

		// Restores the ham icon once the panel closes, undoing the change made in onMenuOpened.
		MenuItem actionItem = this.menu.findItem(R.id.a_More);
		actionItem.setActionView(null);
		actionItem.setIcon(R.drawable.ham);

	}

	@Override
	public void onStart() {
		super.onStart();
		p.a((Context) this).a(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		p.a((Context) this).b(this);
	}
}
