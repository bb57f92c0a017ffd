/*
 * An image view that takes a Kotlin function as its click action.
 */
package com.mmosoft.videomaker.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class RippleImageView extends AppCompatImageView {

	/**
	 * This two-argument constructor is the one layout inflation calls.
	 */
	public RippleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Runs the function on each click. */
	public final void setInstanceClick(@NotNull final Function0<Unit> onClick) {
		// A view holds only one click listener, so each call replaces the action set before.
		setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onClick.invoke();
			}
		});
	}
}
