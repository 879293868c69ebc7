/*
 * Maps transition type codes to animation resources and applies them to an activity switch, a
 * fragment transaction or a ViewFlipper. Each public method returns early when both codes are
 * NO_EFFECT. Otherwise it looks up the enter and exit resources separately, so one side can
 * animate while the other uses the no-effect animation. Codes the switches do not handle also map
 * to the no-effect resource.
 */
package com.fenleza.common.util;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentTransaction;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.fenleza.wps.R;

public final class ViewTransitions {
	// Transition types; each type selects both an enter and an exit animation.
	private static final int LEFT_WARD 		= 100;
	private static final int RIGHT_WARD 	= 200;
	private static final int DOWN_WARD 		= 300;
	private static final int UP_WARD 		= 400;
	private static final int Z_WARD 		= 500;
	/**
	 * Selects the separate in50 and out50 zward resources instead of the plain zward pair.
	 */
	private static final int Z_WARD_50 		= 501;

	/**
	 * overridePendingTransition acts on the activity transition just started or finished. Call
	 * this right after startActivity or finish.
	 */
	public static void playTransition(Activity activity,
									  int enterType, int exitType) {
		if (enterType == NO_EFFECT && exitType == NO_EFFECT) {
			return;
		}

		int enterAnimId = getEnterAnimRes(enterType);
		int exitAnimId = getExitAnimRes(exitType);
		activity.overridePendingTransition(enterAnimId, exitAnimId);
	}

	public static void playTransition(FragmentTransaction transaction,
									  int enterType, int exitType) {
		if (enterType == NO_EFFECT && exitType == NO_EFFECT) {
			return;
		}

		int enterAnimId = getEnterAnimRes(enterType);
		int exitAnimId = getExitAnimRes(exitType);
		// Must be set before the transaction is committed. This two-argument form sets only the
		// enter and exit animations, not the pop animations.
		transaction.setCustomAnimations(enterAnimId, exitAnimId);
	}

	public static void setFlipperTransition(
							ViewFlipper flipper,
							int enterType, int exitType) {
		if (enterType == NO_EFFECT && exitType == NO_EFFECT) {
			return;
		}

		Context context = flipper.getContext();
		int enterAnimId = getEnterAnimRes(enterType);
		int exitAnimId = getExitAnimRes(exitType);

		// Each call loads new Animation objects and replaces the flipper's current in and out
		// animations.
		Animation animationIn = AnimationUtils.loadAnimation(context, enterAnimId);
		Animation animationOut = AnimationUtils.loadAnimation(context, exitAnimId);
		flipper.setInAnimation(animationIn);
		flipper.setOutAnimation(animationOut);
	}

	/**
	 * Resolves an enter type code to its resource. For example, Z_WARD_50 (501) gives the
	 * zward_in50 resource, while 0 or an unknown code such as 999 gives the no-effect resource.
	 */
	private static int getEnterAnimRes(int enterType) {
		int enterAnimId = NO_EFFECT_RES;
		switch (enterType) {
			case LEFT_WARD: 	enterAnimId = LEFT_WARD_IN_RES; break;
			case RIGHT_WARD: 	enterAnimId = RIGHT_WARD_IN_RES; break;
			case UP_WARD: 		enterAnimId = UP_WARD_IN_RES; break;
			case DOWN_WARD: 	enterAnimId = DOWN_WARD_IN_RES; break;

			case Z_WARD: 		enterAnimId = Z_WARD_IN_RES; break;
			case Z_WARD_50: 	enterAnimId = Z_WARD_IN50_RES; break;
		}
		return enterAnimId;
	}

	/**
	 * The code the public methods check before doing any lookup. Both codes must equal it for the
	 * call to be skipped.
	 */
	private static final int NO_EFFECT 			= 0;
	private static final int NO_EFFECT_RES 		= R.anim.common__animation_no_effect;

	private static final int LEFT_WARD_IN_RES 	= R.anim.common__animation_leftward_in;
	private static final int LEFT_WARD_OUT_RES 	= R.anim.common__animation_leftward_out;

	private static final int RIGHT_WARD_IN_RES 	= R.anim.common__animation_rightward_in;
	private static final int RIGHT_WARD_OUT_RES = R.anim.common__animation_rightward_out;

	private static final int DOWN_WARD_IN_RES 	= R.anim.common__animation_downward_in;
	private static final int DOWN_WARD_OUT_RES 	= R.anim.common__animation_downward_out;

	private static final int UP_WARD_IN_RES 	= R.anim.common__animation_upward_in;
	private static final int UP_WARD_OUT_RES 	= R.anim.common__animation_upward_out;

	private static final int Z_WARD_IN_RES 	    = R.anim.common__animation_zward_in;
	private static final int Z_WARD_OUT_RES 	= R.anim.common__animation_zward_out;
	private static final int Z_WARD_IN50_RES 	= R.anim.common__animation_zward_in50;
	private static final int Z_WARD_OUT50_RES 	= R.anim.common__animation_zward_out50;

	/**
	 * Returns false whatever the state.
	 */
	public static boolean isAnimationEnabled() {
		return false;
	}
	private static Boolean cachedFlag;

	/**
	 * Mirror of getEnterAnimRes for exit resources. For example, RIGHT_WARD (200) gives the
	 * rightward_out resource, and any unlisted code gives the no-effect resource.
	 */
	private static int getExitAnimRes(int exitType) {
		int exitAnimId = NO_EFFECT_RES;
		switch (exitType) {
			case LEFT_WARD: 	exitAnimId = LEFT_WARD_OUT_RES; break;
			case RIGHT_WARD: 	exitAnimId = RIGHT_WARD_OUT_RES; break;
			case UP_WARD: 		exitAnimId = UP_WARD_OUT_RES; break;
			case DOWN_WARD: 	exitAnimId = DOWN_WARD_OUT_RES; break;

			case Z_WARD: 		exitAnimId = Z_WARD_OUT_RES; break;
			case Z_WARD_50: 	exitAnimId = Z_WARD_OUT50_RES; break;
		}
		return exitAnimId;
	}
}
