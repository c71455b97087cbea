package com.brilalin.main;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@BeforeClass
	public static void server() throws Exception {
		AppHost.ensureServer();
	}

	@Test
	public void splashOpensLoginWithNoStoredData() throws Exception {
		Activity splash = AppHost.launch();
		Activity login = AppHost.next(splash);
		System.out.println(AppHost.describe(login));
		assertEquals("LoginScreen", login.getClass().getSimpleName());
	}

	@Test
	public void loginDownloadsPlanogramsThenOpensHome() throws Exception {
		Activity main = AppHost.login("S042", "1234");
		System.out.println(AppHost.describe(main));
	}
}
