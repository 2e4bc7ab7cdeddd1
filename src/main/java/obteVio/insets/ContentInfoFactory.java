/*
 * Wraps the ContentInfo.Builder constructor in one static method that passes a clip and its source
 * through unchanged.
 */
package obteVio.insets;

import android.content.ClipData;
import android.view.ContentInfo;

/**
 * Java-side factory for ContentInfo.Builder.
 */
public abstract class ContentInfoFactory {

    public static ContentInfo.Builder createContentInfoBuilder(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

}
