// Stand-in for the Zendesk Guide SDK screen zendesk.support.guide.ViewArticleActivity (not served by
// any registry). It loads nothing: it names the requested article.
package zendesk.support.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class ViewArticleActivity extends Activity {

    static final String EXTRA_ARTICLE_ID = "zendesk.support.guide.ARTICLE_ID";

    public static ArticleBuilder builder(long articleId) {
        return new ArticleBuilder(articleId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        // Zendesk's own screen fetches the article from the Help Center and shows its body; this
        // one shows only the id, and 0 when the extra is missing.
        text.setText("Article " + getIntent().getLongExtra(EXTRA_ARTICLE_ID, 0L));
        setContentView(text);
    }

    public static class ArticleBuilder {

        private final long articleId;

        ArticleBuilder(long articleId) {
            this.articleId = articleId;
        }

        public void show(Context context) {
            Intent intent = new Intent(context, ViewArticleActivity.class)
                    .putExtra(EXTRA_ARTICLE_ID, articleId);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
