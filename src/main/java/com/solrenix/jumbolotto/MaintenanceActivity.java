package com.solrenix.jumbolotto;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.components.PendingActionHolder;

/**
 * Shown while the backend answers with maintenance mode (HTTP 503): the Application sets its start
 * as PendingActionHolder's action, which the maintenance interceptors run. Retry goes back to the
 * main screen, which loads again; back leaves the app.
 */
public class MaintenanceActivity extends BaseActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, MaintenanceActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance);
        findViewById(R.id.maintenanceRetryButton).setOnClickListener(v -> retry());
        // While this screen shows, further 503 answers do not open it again.
        PendingActionHolder.getInstance().setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        PendingActionHolder.getInstance().setEnabled(false);
        super.onDestroy();
    }

    private void retry() {
        startActivity(new Intent(this, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }
}
