package axon.apps.bbfoods;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.ImageView;

/**
 * Loads the drawable ImageResourceId off the UI thread and sets it on the ImageView; with no id
 * the ImageView keeps what it shows.
 */
public class asnycImageLoader extends AsyncTask<String, Void, Drawable> {
    public Integer ImageResourceId;
    public Context context;
    private ImageView imageView;

    public asnycImageLoader(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    protected Drawable doInBackground(String... params) {
        // With no id the result is null, and onPostExecute then leaves the ImageView as it is.
        if (ImageResourceId == null) {
            return null;
        }
        // context must be set before execute whenever an id is set.
        return context.getDrawable(ImageResourceId);
    }

    @Override
    protected void onPostExecute(Drawable drawable) {
        // Runs on the UI thread, so the view is touched only there.
        if (drawable != null) {
            imageView.setImageDrawable(drawable);
        }
    }
}
