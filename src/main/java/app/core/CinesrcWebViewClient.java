/*
 * Web view client that stubs out pop-ups, limits main-frame navigation and posts a reload task
 * after a renderer crash. It also serves chunk assets from an on-disk cache: the file name is a
 * SHA-256 of the URL, work is serialized on a lock striped by that name, and a missing or
 * out-of-range file is downloaded, the directory is trimmed to 12 MiB and the body is written
 * through a temp file. Any failure returns null, so the web view fetches the request itself.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.regex.Pattern;

public final class CinesrcWebViewClient extends WebViewClient {
	public final Context context;
	public final String assetVersion;
	public final MutableState stateHolder;

	public CinesrcWebViewClient(
		final Context context,
		final String assetVersion,
		final MutableState stateHolder
	) {
		super();
		this.context = context;
		this.assetVersion = assetVersion;
		this.stateHolder = stateHolder;
	}

	@Override
	public void onPageFinished(
		final WebView view,
		final String url
	) {
		super.onPageFinished(view, url);
		if (view != null) {
			// After load, replaces window.open with a stub and strips target="_blank" from links
			// then in the page, so they open in this view.
			view.evaluateJavascript(
				"""
					(function() {
					  try {
					    window.open = function(){ return null; };
					    document.querySelectorAll('a[target="_blank"]').forEach(function(a) {
					      a.removeAttribute('target');
					    });
					  } catch (_) {}
					})();""",
				null
			);
		}
	}

	@Override
	public void onPageStarted(
		final WebView view,
		final String url,
		final Bitmap favicon
	) {
		super.onPageStarted(view, url, favicon);
		if (view != null) {
			// Stubs window.open as soon as loading starts; links are only rewritten when the page
			// finishes.
			view.evaluateJavascript(
				"(function(){try{window.open=function(){return null;};}catch(e){}})();",
				null
			);
		}
	}

	@Override
	public boolean onRenderProcessGone(
		final WebView view,
		final RenderProcessGoneDetail detail
	) {
		if (detail != null) {
			detail.didCrash();
		}
		if (detail != null) {
			detail.rendererPriorityAtExit();
		}
		if (view == null) {
			return true;
		}
		// Returning true reports the crash as handled, which keeps the app process alive; the task
		// is posted to the view's thread with the shared state holder.
		view.post(new ReloadRunnable(stateHolder, 4));
		return true;
	}

	@Override
	public WebResourceResponse shouldInterceptRequest(
		final WebView view,
		final WebResourceRequest request
	) {
		// Returning null lets the web view load the resource normally.
		if (request == null) {
			return null;
		}
		if (!ObjectUtils.areEqual(
			request
				.getMethod(),
			"GET")) {
			return null;
		}
		final ExecutorService executor = ImmutableAssetCache.EXECUTOR;
		final Uri url = request.getUrl();
		// Only plain https chunk assets on the default port without a query are cached
		if (!ObjectUtils.areEqual(url.getScheme(), "https")
			|| !ObjectUtils.areEqual(url.getHost(), "cinesrc.st")
			|| url.getPort() != -1
			|| url.getQuery() != null) {
			return null;
		}
		// The whole path must match, e.g. /_next/static/chunks/main-ab12.js; nested folders or
		// other extensions are passed through.
		final Pattern pattern = Pattern.compile("/_next/static/chunks/[a-zA-Z0-9_-]+\\.(js|css)");
		final String path = url.getPath();
		if (!pattern.matcher(path == null ? "" : path).matches()) {
			return null;
		}
		Object result;
		try {
			final MessageDigest digest = MessageDigest.getInstance("SHA-256");
			// The full URL string is hashed, so the same URL always gets the same cache file name.
			final byte[] hash = digest.digest(url.toString().getBytes(TextCharsets.UTF_8));
			final String fileName = ArrayUtils.joinToString(hash, "", new ResultMapper(19), 30);
			final Object[] locks = ImmutableAssetCache.LOCKS;
			byte[] body;
			// Masking the sign bit keeps the lock index non-negative; one URL always maps to the
			// same lock, so its read, download and write never overlap.
			synchronized (locks[(fileName.hashCode() & 0x7fffffff) % locks.length]) {
				final File directory = new File(context.getCacheDir(), "cinesrc-immutable-assets");
				directory.mkdirs();
				final File cached = new File(directory, fileName);
				load:
				{
					if (cached.isFile()) {
						final long length = cached.length();
						// A cached file is used only if it holds 1 byte up to 4 MiB (4194304
						// bytes); empty or larger files are downloaded again.
						if (1L <= length && length < 4194305L) {
							body = kotlin.io.FilesKt.readBytes(cached);
							break load;
						}
					}
					body = ImmutableAssetCache.download(url.toString(), assetVersion);
					File[] files = directory.listFiles();
					if (files == null) {
						files = new File[0];
					}
					// The total covers every file in the directory, including leftover .tmp files.
					long totalSize = 0L;
					for (final File file : files) {
						totalSize += file.length();
					}
					// Evict files in comparator order until the new asset fits into 12 MiB
					File[] ordered = directory.listFiles();
					if (ordered == null) {
						ordered = new File[0];
					}
					final IndexedComparator comparator = new IndexedComparator(16);
					if (ordered.length != 0) {
						ordered = Arrays.copyOf(ordered, ordered.length);
						if (ordered.length > 1) {
							Arrays.sort(ordered, comparator);
						}
					}
					final List<File> list = Arrays.asList(ordered);
					for (final File old : list) {
						// Example: a 2 MiB body with 11 MiB on disk gives 13 MiB, so files are
						// deleted in order until the total is at most 12 MiB; a failed delete
						// leaves the total unchanged.
						if (body.length + totalSize <= 12582912L) {
							break;
						}
						final long size = old.length();
						if (old.delete()) {
							totalSize -= size;
						}
					}
					// Writing to a temp name first keeps a half-written body from appearing under
					// the final name.
					final File temp = new File(directory, fileName + ".tmp");
					final FileOutputStream stream = new FileOutputStream(temp);
					try {
						stream.write(body);
					} catch (final Throwable e) {
						// On a write error the stream is closed with the error attached, and the
						// rethrow reaches the outer catch, which returns null.
						Closeables.closeFinally(stream, e);
						throw e;
					}
					stream.close();
					temp.renameTo(cached);
				}
			}
			final String assetPath = url.getPath();
			final String mimeType = StringChecks.endsWith(assetPath, "", false)
				? "application/javascript"
				: "text/css";
			final KeyValue[] headers = new KeyValue[3];
			// The response is marked cacheable for a year and readable from any origin.
			headers[0] = new KeyValue("Cache-Control", "public, max-age=31536000, immutable");
			headers[1] = new KeyValue("Content-Length", String.valueOf(body.length));
			headers[2] = new KeyValue("Access-Control-Allow-Origin", "*");
			final Map map = MapCapacity.mapOf(headers);
			result = new WebResourceResponse(
				mimeType,
				"UTF-8",
				200,
				"",
				map,
				new ByteArrayInputStream(body)
			);
		} catch (final Throwable e) {
			// Every failure, including digest, download and file errors, becomes a null response.
			result = new Failure(e);
		}
		return result instanceof Failure ? null : (WebResourceResponse) result;
	}

	@Override
	public boolean shouldOverrideUrlLoading(
		final WebView view,
		final WebResourceRequest request
	) {
		// false lets the web view load the URL itself.
		if (request == null) {
			return false;
		}
		if (!request
			.isForMainFrame()) {
			// Sub-frame loads are never blocked here.
			return false;
		}
		final Uri uri = request.getUrl();
		String scheme = uri.getScheme();
		if (scheme != null) {
			scheme = scheme.toLowerCase(Locale.ROOT);
		} else {
			scheme = null;
		}
		if (scheme == null) {
			scheme = "";
		}
		String host = uri.getHost();
		if (host == null) {
			host = "";
		}
		final String lower = host.toLowerCase(Locale.ROOT);
		// Any scheme other than http or https is blocked by returning true.
		if (!scheme.equals("https")
			&& !scheme.equals("http")) {
			return true;
		}
		// A main-frame http(s) load stays in the view only if its host is player-shell.example in
		// any letter case; every other host is blocked.
		return !lower.equals("player-shell.example");
	}
}
