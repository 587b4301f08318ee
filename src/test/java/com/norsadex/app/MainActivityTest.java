package com.norsadex.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void launchLoadsTheBundledWebApp() {
    // setupActivity runs create, start and resume first, so loading started during launch is
    // recorded before the assertion.
    MainActivity app = Robolectric.setupActivity(MainActivity.class);
    assertEquals("https://localhost", shadowOf(app.getBridge().getWebView()).getLastLoadedUrl());
  }
}
