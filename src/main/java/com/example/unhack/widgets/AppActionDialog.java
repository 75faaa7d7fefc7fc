/*
 * Shows a title-less action dialog for one app, with its name, launcher icon and a coloured ring
 * for its category code. The four buttons share this class as their click listener. Permission,
 * Limit and Rate each dismiss the dialog and start Permission, DataUsage or ShowSafe with the
 * app's title, package name and version name as extras, and Rate also passes the category.
 * Uninstall asks the system to delete the package and then finishes the host activity.
 */
package com.example.unhack.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.unhack.AppOption.DataUsage;
import com.example.unhack.AppOption.Permission;
import com.example.unhack.AppOption.ShowSafe;
import com.lucideustech.unhack.R;

public class AppActionDialog extends Dialog implements android.view.View.OnClickListener {

	private Activity activity;
	Button permissionButton, limitButton, rateButton, uninstallButton;
	ImageView ring;
	TextView dialogText;
	ImageView dialogIcon;
	Drawable appIcon ;
	private String title;
	private String packageName;
	private String versionName;
	int category;

	/**
	 * The category uses the same 1/2/3 codes that ShowSafe reads.
	 */
	public AppActionDialog(Activity act, String title, String packageName, String versionName, int category) {
		super(act);
		activity = act;
		this.title = title;
		this.packageName = packageName;
		this.versionName = versionName;
		this.category = category;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.Permission:
			Intent i = new Intent(activity, Permission.class);
			i.putExtra("AppTitle", title);
			i.putExtra("AppPackageName", packageName);
			i.putExtra("AppVersionName", versionName);
			dismiss();
			activity.startActivity(i);
			break;
		case R.id.Limit:
			Intent t = new Intent(activity, DataUsage.class);
			t.putExtra("AppTitle", title);
			t.putExtra("AppPackageName", packageName);
			t.putExtra("AppVersionName", versionName);
			dismiss();
			activity.startActivity(t);
			break;
		case R.id.Rate:
			Intent s = new Intent(activity, ShowSafe.class);
			s.putExtra("AppTitle", title);
			s.putExtra("AppPackageName", packageName);
			s.putExtra("AppVersionName", versionName);
			s.putExtra("category", category);
			dismiss();
			activity.startActivity(s);
			break;
		case R.id.Uninstall:
			// Builds a URI such as "package:com.example.app", the form ACTION_DELETE uses to
			// identify the app to remove.
			Uri packageURI = Uri.parse("package:" + packageName);
			Intent uninstallIntent = new Intent(Intent.ACTION_DELETE,
					packageURI);
			dismiss();
			activity.startActivity(uninstallIntent);
			// The host activity is finished right after the uninstall request, so it is not
			// resumed when the uninstall screen closes.
			activity.finish();
			break;
		default:
			// Reached only for a view without one of the four button ids; it just closes the
			// dialog.
			dismiss();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because a window feature can no longer be requested
		// once content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog);

		permissionButton = (Button) findViewById(R.id.Permission);
		limitButton = (Button) findViewById(R.id.Limit);
		rateButton = (Button) findViewById(R.id.Rate);
		uninstallButton = (Button) findViewById(R.id.Uninstall);
		ring = (ImageView) findViewById(R.id.op_ring);
		dialogText = (TextView) findViewById(R.id.txt_dia);
		dialogIcon = (ImageView) findViewById(R.id.txt_icon);

		Typeface tf = Typeface.createFromAsset(dialogText.getContext().getAssets(),"NexaL.otf");
		dialogText.setTypeface(tf);
		permissionButton.setTypeface(tf);
		limitButton.setTypeface(tf);
		rateButton.setTypeface(tf);
		uninstallButton.setTypeface(tf);

		// The Limit button is recoloured, enabled and given buttonstyle2 on every creation,
		// whatever the app.
		limitButton.setTextColor(Color.parseColor("#4D4D4D"));
		limitButton.setEnabled(true);
		limitButton.setBackgroundResource(R.drawable.buttonstyle2);

		dialogText.setText(title);
		PackageManager pk = activity.getApplicationContext()
				.getPackageManager();
		Intent appIntent;
		try {
			// Same icon lookup as in ShowSafe: a null launch intent leaves appIcon null, and
			// NameNotFoundException falls back to the demo drawable.
			appIntent = pk.getLaunchIntentForPackage(packageName);
			if (appIntent != null) {
				appIcon = pk.getActivityIcon(appIntent);
			}
		} catch (PackageManager.NameNotFoundException e) {
			appIcon = activity.getDrawable(R.drawable.demo);
		}
		dialogIcon.setImageDrawable(appIcon);

		limitButton.setOnClickListener(this);
		permissionButton.setOnClickListener(this);
		rateButton.setOnClickListener(this);
		uninstallButton.setOnClickListener(this);

		// Only codes 1, 2 and 3 set a ring, and any other code keeps the layout's image. ShowSafe,
		// by contrast, shows any unknown code as unsafe.
		if (category == 1) {
			ring.setImageDrawable(activity.getResources().getDrawable(
					R.drawable.safering));
		} else if (category == 2) {
			ring.setImageDrawable(activity.getResources().getDrawable(
					R.drawable.fishyring));
		} else if (category == 3){

			ring.setImageDrawable(activity.getResources().getDrawable(
					R.drawable.unsafering));
		}
	}
}
