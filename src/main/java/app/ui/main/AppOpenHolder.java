/*
 * Keeps the AppOpenManager passed in, in a final field set once at construction.
 */
package app.ui.main;

import usage.tracker.appusage.storage.usage.screen.monitor.AppOpenManager;

public class AppOpenHolder extends d.e.b.a.a.m {
    public final AppOpenManager appOpenManager;
    public AppOpenHolder(AppOpenManager appOpenManager){
     this.appOpenManager=appOpenManager;
    }
}
