/*
 * Holds a ServerStatusInterceptor and answers a connectivity check with that client's
 * checkServerInBackground Task, returned unchanged so callers can wait on it or chain from it.
 */
package com.solrenix.jumbolottolibrary.components;

import android.content.Context;
import android.net.ConnectivityManager;

import bolts.Task;

import app.annotations.ServerStatusInterceptor;

public class ConnectivityChecker {
  private final ServerStatusInterceptor client;

  public ConnectivityChecker(Context context, ServerStatusInterceptor client) {
    ConnectivityManager connectivityManager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    this.client = client;
  }

  public Task<Void> checkConnectivity() {
    return client.checkServerInBackground();
  }
}
