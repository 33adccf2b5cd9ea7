/*
 * Static wrappers around Android framework calls: reading the value stored under the
 * "android:text" key of a ViewTranslationResponse, creating and configuring a ContentInfo.Builder,
 * and marking a JobInfo.Builder as expedited. Each setter mutates the builder it is given and
 * returns nothing, so callers go on using their own reference.
 */
package unnamed;

import android.app.job.JobInfo;
import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationResponse;

public abstract class ClipContentHelper
{
    public static TranslationResponseValue getTranslatedText( ViewTranslationResponse response )
    {
        return response.getValue( "android:text" );
    }

    public static ContentInfo.Builder createContentInfoBuilder( ClipData clip, int source )
    {
        return new ContentInfo.Builder( clip, source );
    }

    public static void setFlags( ContentInfo.Builder builder, int flags )
    {
        builder.setFlags( flags );
    }

    public static void setLinkUri( ContentInfo.Builder builder, Uri linkUri )
    {
        builder.setLinkUri( linkUri );
    }

    public static void setExtras( ContentInfo.Builder builder, Bundle extras )
    {
        builder.setExtras( extras );
    }

    /**
     * The flag is always set to true; this helper offers no way to clear it.
     */
    public static void setExpedited( JobInfo.Builder builder )
    {
        builder.setExpedited( true );
    }
}
