/*
 * A payload object paired with an int whose meaning depends on the constructor. The pair can be a
 * compress format and quality (JPEG at 100 by default) for bitmap transcoding, dialog params and a
 * theme id for building an AlertBox, a target bottom sheet state for the view command, a string
 * type and amount for RewardInfo, or a connection result and an int. Each method casts payload to
 * the type it expects, so calling one on an instance built for another role fails with a
 * ClassCastException.
 */
package app.ui;

import accessibility.ViewCommand;

import alert.AlertBox;
import alert.ChoiceItemAdapter;
import alert.DialogController;
import alert.DialogParams;
import alert.ItemClickHandler;
import alert.MultiChoiceAdapter;
import alert.MultiChoiceClickHandler;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;

import com.bumptech.glide.load.resource.bytes.BytesResource;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import input.KeyHandler;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import rewards.RewardInfo;

public final class DialogBuilderHolder implements ViewCommand, ResourceTranscoder, RewardInfo {
	public final Object payload;
	public final int amount;

	public DialogBuilderHolder(int number, Serializable subject) {
		this.amount = number;
		this.payload = subject;
	}

	public DialogBuilderHolder(int number, Object subject) {
		this.payload = subject;
		this.amount = number;
	}

	// Compresses the bitmap with the stored format and quality.
	@Override
	public Resource transcode(Resource bitmapResource, Options options) {
		ByteArrayOutputStream s = new ByteArrayOutputStream();
		((Bitmap) bitmapResource.get()).compress((Bitmap.CompressFormat) payload, amount, s);
		// The source bitmap resource is recycled right after compression, because only the encoded
		// bytes are returned; it must not be used afterwards.
		bitmapResource.recycle();
		return new BytesResource(s.toByteArray());
	}

	public AlertBox buildDialog() {
		DialogParams builder = (DialogParams) payload;
		ContextThemeWrapper context = builder.context;
		int i = this.amount;
		// amount holds the theme id passed at construction, and the params context is already
		// wrapped with the theme resolved from that same id.
		AlertBox dialog = new AlertBox(context, i);
		View contentView = builder.customTitleView;
		DialogController rib = dialog.controller;
		// A custom title view takes precedence; when it is set, the title and icon from the params
		// are not applied.
		if (contentView != null) {
			rib.customTitleView = contentView;
		} else {
			CharSequence title = builder.title;
			if (title != null) {
				rib.title = title;
				TextView titleView = rib.titleView;
				if (titleView != null) {
					// The controller's views may not exist yet, so each value is stored on the
					// controller and pushed to its view only when the view is present.
					titleView.setText(title);
				}
			}
			Drawable drawable = builder.icon;
			if (drawable != null) {
				rib.icon = drawable;
				ImageView imageView = rib.iconView;
				if (imageView != null) {
					// 0 is View.VISIBLE; the icon view is shown only once a drawable is known.
					imageView.setVisibility(0);
					rib.iconView.setImageDrawable(drawable);
				}
			}
		}
		CharSequence message = builder.message;
		if (message != null) {
			rib.message = message;
			TextView messageView = rib.messageView;
			if (messageView != null) {
				messageView.setText(message);
			}
		}
		CharSequence positiveButtonText = builder.positiveButtonText;
		if (positiveButtonText != null) {
			// -1 and -2 match DialogInterface's BUTTON_POSITIVE and BUTTON_NEGATIVE constants. A
			// button is added only when its text is set.
			rib.setButton(-1, positiveButtonText, builder.positiveButtonListener);
		}
		CharSequence negativeButtonText = builder.negativeButtonText;
		if (negativeButtonText != null) {
			rib.setButton(-2, negativeButtonText, builder.negativeButtonListener);
		}
		// A list is built when either items or an adapter is given. Multi-choice always uses
		// MultiChoiceAdapter over items. Otherwise a supplied adapter wins, with a
		// ChoiceItemAdapter over items as the fallback, using the single-choice layout when
		// isSingleChoice is set.
		if (builder.items != null || builder.adapter != null) {
			AlertController$RecycleListView listView = (AlertController$RecycleListView) builder.inflater.inflate(rib.listLayout, null);
			ListAdapter adapter;
			if (builder.isMultiChoice) {
				adapter = new MultiChoiceAdapter(builder, builder.context, rib.multiChoiceItemLayout, builder.items, listView);
			} else {
				int layout = builder.isSingleChoice ? rib.singleChoiceItemLayout : rib.listItemLayout;
				ListAdapter listAdapter = builder.adapter;
				adapter = listAdapter;
				if (listAdapter == null) {
					ChoiceItemAdapter customAdapter = new ChoiceItemAdapter(builder.context, layout, android.R.id.text1, builder.items);
					adapter = customAdapter;
				}
			}
			rib.adapter = adapter;
			rib.checkedItem = builder.checkedItem;
			// A plain click listener takes priority over the checkbox listener, so at most one
			// item click handler is installed.
			if (builder.onClickListener != null) {
				listView.setOnItemClickListener(new ItemClickHandler(builder, rib));
			} else if (builder.onCheckboxClickListener != null) {
				listView.setOnItemClickListener(new MultiChoiceClickHandler(builder, listView, rib));
			}
			if (builder.isSingleChoice) {
				// 1 and 2 are ListView.CHOICE_MODE_SINGLE and CHOICE_MODE_MULTIPLE; with neither
				// flag set, the list keeps its default mode.
				listView.setChoiceMode(1);
			} else if (builder.isMultiChoice) {
				listView.setChoiceMode(2);
			}
			rib.listView = listView;
		}
		View customView = builder.view;
		if (customView != null) {
			rib.view = customView;
			rib.viewSpacingSpecified = false;
		}
		dialog.setCancelable(builder.cancelable);
		// Outside touches cancel only a cancelable dialog; a non-cancelable one leaves that
		// setting untouched.
		if (builder.cancelable) {
			dialog.setCanceledOnTouchOutside(true);
		}
		// The cancel listener is always cleared rather than taken from the params, while the
		// dismiss and key listeners come from the params.
		dialog.setOnCancelListener(null);
		dialog.setOnDismissListener(builder.onDismissListener);
		KeyHandler keyListener = builder.onKeyListener;
		if (keyListener != null) {
			dialog.setOnKeyListener(keyListener);
		}
		return dialog;
	}

	@Override
	public boolean perform(View bottomSheet) {
		((BottomSheetBehavior) payload).setState(amount);
		return true;
	}

	@Override
	public int getAmount() {
		return amount;
	}

	@Override
	public String getType() {
		return (String) payload;
	}

	public DialogBuilderHolder(ConnectionResult connectionResult, int i) {
		validation.Require.notNull(connectionResult);
		payload = connectionResult;
		amount = i;
	}

	public DialogBuilderHolder() {
		payload = Bitmap.CompressFormat.JPEG;
		amount = 100;
	}

	public DialogBuilderHolder(Context context) {
		// Resolves a theme with 0 first, then passes the result to the two-argument constructor,
		// which resolves it again for the themed context.
		this(context, AlertBox.resolveTheme(context, 0));
	}

	public DialogBuilderHolder(Context context, int i) {
		DialogParams params = new DialogParams(new ContextThemeWrapper(context, AlertBox.resolveTheme(context, i)));
		payload = params;
		amount = i;
	}
}
