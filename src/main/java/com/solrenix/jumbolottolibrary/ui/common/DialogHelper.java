/*
 * Static builders for two dialogs. One shows a drawable full-window with no title and closes on
 * any tap, inside or outside the image. The other is an already-shown single-choice list whose
 * clicks go to the caller's listener.
 */
package com.solrenix.jumbolottolibrary.ui.common;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.solrenix.jumbolottolibrary.R;

public class DialogHelper {

    public static Dialog createImageDialog(Context context, int drawableId) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_image);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        // The lookup must come after setContentView, because it searches the layout that call
        // inflated.
        ImageView imageView = (ImageView) dialog.findViewById(R.id.image);

        imageView.setImageResource(drawableId);
        imageView.setOnClickListener(clickedView -> {
            // Guards against dismissing twice if several taps arrive before the dialog closes.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        });

        return dialog;
    }


    public static AlertDialog createChoiceDialog(Context context, String[] items, int currentSelection,
                                       DialogInterface.OnClickListener listener, String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setSingleChoiceItems(items, currentSelection, listener);
        // show() both builds and displays the dialog, so callers receive it already visible. A
        // currentSelection of -1 leaves no item checked.
        return builder.show();
    }
}
