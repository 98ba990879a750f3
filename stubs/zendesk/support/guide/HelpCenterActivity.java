// Stand-in for the Zendesk Guide SDK screen zendesk.support.guide.HelpCenterActivity (not served by
// any registry). It loads no articles: it names the help centre and the requested sections.
package zendesk.support.guide;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.util.Arrays;

public class HelpCenterActivity extends Activity {

    static final String EXTRA_SECTION_IDS = "zendesk.support.guide.SECTION_IDS";

    public static HelpCenterConfiguration.Builder builder() {
        return new HelpCenterConfiguration.Builder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long[] sectionIds = getIntent().getLongArrayExtra(EXTRA_SECTION_IDS);
        TextView text = new TextView(this);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        if (sectionIds == null || sectionIds.length == 0) {
            text.setText("Help Center");
        } else {
            text.setText("Help Center sections " + Arrays.toString(sectionIds));
        }
        setContentView(text);
    }
}
