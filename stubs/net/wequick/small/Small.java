/*
 * Stand-in for the Small plug-in framework of the host app, which is not served anywhere. It does
 * not load bundles: openUri hands the uri on as an ACTION_VIEW of the page named in its "message",
 * with its "title" as the extra "title".
 */
package net.wequick.small;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class Small {

    public static void openUri(String uri, Context context) {
        Uri parsed = Uri.parse(uri);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(parsed.getQueryParameter("message")));
        intent.putExtra("title", parsed.getQueryParameter("title"));
        context.startActivity(intent);
    }
}
