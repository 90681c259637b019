/*
 * Stands in for ShareSDK's share panel (cn.sharesdk.onekeyshare.OnekeyShare): show opens
 * Android's own share chooser with the text and the link.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.content.Intent;

public class OnekeyShare {

	private String title;
	private String url;
	private String text;

	public void disableSSOWhenAuthorize() {
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setText(String text) {
		this.text = text;
	}

	/**
	 * The image URL is dropped, so nothing shared here carries an image, unlike ShareSDK's panel.
	 */
	public void setImageUrl(String imageUrl) {
	}

	public void setSilent(boolean silent) {
	}

	public void show(Context context) {
		String body = text == null ? "" : text;
		if (url != null) {
			body = body.length() == 0 ? url : body + " " + url;
		}
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, title);
		send.putExtra(Intent.EXTRA_TEXT, body);
		context.startActivity(Intent.createChooser(send, title));
	}
}
