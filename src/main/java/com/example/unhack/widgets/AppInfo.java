/*
 * Mutable holder for one installed app shown in the lists: its icon, title, package name, version
 * name, category code and data-usage fields, each set through a setter.
 */
package com.example.unhack.widgets;

import android.graphics.drawable.Drawable;

public class AppInfo {
	/**
	 * May be left null, in which case AppListAdapter shows its default demo icon.
	 */
	private Drawable icon ; 
	private String title ;
	private String packageName ;
	private String versionName ;
	private String summary  ;
	private int category ;
	
	private int dataLimit ;
	private String appSize ;
	private String dataText ;
	
	public String getTitle() {
		return title;
	}
	public void setCategory(int category)
	{
		this.category = category ;
	}
	/**
	 * Stores the given Drawable reference itself, so the caller and this object share the same
	 * drawable.
	 */
	public void setIcon(Drawable icon) {
		this.icon = icon ;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getPackageName() {
		return packageName;
	}
	public void setDataLimit(int dataLimit) {
		this.dataLimit = dataLimit;
	}
	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
	public String getVersionName() {
		return versionName;
	}
	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}
	public String getDataText() {
		return dataText;
	}
	public void setAppSize(String appSize) {
		this.appSize = appSize;
	}
	public int getDataLimit() {
		return dataLimit;
	}
	public void setDataText(String dataText) {
		this.dataText = dataText;
	}
	public Drawable getIcon() {
		return icon;
	}
	public void setSummary(String summary) {
		this.summary = summary ;
	}
}
