/*
 * Once a page finishes loading, injects a script that polls the page every 500 ms and passes the
 * speed-value and speed-units text to the page object Android. When an element with the classes
 * speed-results-container succeeded appears, the script calls testCompleted and stops polling.
 */
package speedtest;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.internal.Intrinsics;

public final class SpeedTestWebViewClient extends WebViewClient {
    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String pageUrl) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(pageUrl, "url");
        // Each finished page load starts a new interval, and the final tick still sends one
        // processContent call before testCompleted.
        webView.loadUrl("javascript:var observeHTMLInterval = setInterval(function() {\nvar speed = document.getElementById(\"speed-value\").innerHTML;\nvar units = document.getElementById(\"speed-units\").innerHTML;\nvar succeeded = document.getElementsByClassName(\"speed-results-container succeeded\")[0];\n\nAndroid.processContent(speed,units);\n\nif (succeeded != undefined) {\n    Android.testCompleted();\n    clearInterval(observeHTMLInterval);\n}}, 500);");
    }
}
