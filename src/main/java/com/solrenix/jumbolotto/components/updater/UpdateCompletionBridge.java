package com.solrenix.jumbolotto.components.updater;

import com.solrenix.services.dto.UpdateInfo;

/**
 * Forwards the end of a download, success or failure alike, to one callback. Nothing is called
 * while that volatile field is null.
 */
public class UpdateCompletionBridge implements f.u.a.b {
   private volatile f.u.a.b.a listener;

   private UpdateManager updateManager;

   public UpdateCompletionBridge(UpdateManager updateManager){

       this.updateManager = updateManager;

       updateManager.addListener(new UpdateManager.UpdateListener() {

           @Override
           public void onDownloadComplete(UpdateInfo info) {
               if (listener != null) {
                   listener.a();
               }
           }

           @Override
           public void onDownloadFailed(UpdateInfo info) {
               if (listener != null) {
                   listener.a();
               }
           }

           @Override
           public void onDownloadProgress(int progress) {

           }
       });
   }
}
