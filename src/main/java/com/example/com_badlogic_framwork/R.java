package com.example.com_badlogic_framwork;

/**
 * Wrapper class for the resources needed for the app.
 */
public final class R {
	public static final class drawable {
		public static final int ic_launcher=0x7f020038;
	}
	public static final class string {
		public static final int app_name=0x7f060053;
	}
	public static final class style {
	public static final int AppBaseTheme=0x7f090002;
	public static final int AppTheme=0x7f090003;
	}
}
