// Stand-in for the Zendesk Guide SDK configuration zendesk.support.guide.HelpCenterConfiguration
// (not served by any registry). Its Builder starts the stand-in HelpCenterActivity.
package zendesk.support.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class HelpCenterConfiguration {

    private HelpCenterConfiguration() {
    }

    public static class Builder {

        private long[] sectionIds = new long[0];

        /**
         * The stand-in screen has no conversations menu, so the choice has nothing to change.
         */
        public Builder withShowConversationsMenuButton(boolean show) {
            return this;
        }

        /**
         * The stand-in screen has no contact-us button, so the choice has nothing to change.
         */
        public Builder withContactUsButtonVisible(boolean visible) {
            return this;
        }

        public Builder withArticlesForSectionIds(Long... ids) {
            long[] values = new long[ids == null ? 0 : ids.length];
            for (int i = 0; i < values.length; i++) {
                values[i] = ids[i] == null ? 0L : ids[i];
            }
            this.sectionIds = values;
            return this;
        }

        public void show(Context context) {
            Intent intent = new Intent(context, HelpCenterActivity.class)
                    .putExtra(HelpCenterActivity.EXTRA_SECTION_IDS, sectionIds);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
