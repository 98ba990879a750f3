/*
 * Espresso idling resource that reports the app busy while UpdateManager is downloading, so tests
 * wait until an update download ends. The constructor subscribes to the manager. Completion and
 * failure both wake the registered Espresso callback, and idleness itself is read live from
 * isDownloading().
 */
package com.solrenix.jumbolotto.components.updater;

import androidx.test.espresso.IdlingResource;

import com.solrenix.services.dto.UpdateInfo;

public class UpdateCompletionBridge implements IdlingResource {
   /**
    * Stays null until Espresso registers a callback, so download events that arrive before then
    * wake nobody.
    */
   private volatile IdlingResource.ResourceCallback listener;

   private UpdateManager updateManager;

   public UpdateCompletionBridge(UpdateManager updateManager){

       this.updateManager = updateManager;

       updateManager.addListener(new UpdateManager.UpdateListener() {

           @Override
           public void onDownloadComplete(UpdateInfo info) {
               if (listener != null) {
                   // isDownloading() is already false here, because UpdateManager clears the flag
                   // before it notifies listeners, so Espresso sees the resource as idle.
                   listener.onTransitionToIdle();
               }
           }

           @Override
           public void onDownloadFailed(UpdateInfo info) {
               if (listener != null) {
                   listener.onTransitionToIdle();
               }
           }

           // Progress does not change idleness, so it is ignored.
           @Override
           public void onDownloadProgress(int progress) {

           }
       });
   }

   @Override
   public String getName() {
       return UpdateCompletionBridge.class.getSimpleName();
   }

   @Override
   public boolean isIdleNow() {
       return !updateManager.isDownloading();
   }

   @Override
   public void registerIdleTransitionCallback(IdlingResource.ResourceCallback callback) {
       this.listener = callback;
   }
}
