/*
 * Drag callback shared by bottom and side sheets. kind picks which behavior the sheet is cast to,
 * and each callback forwards to that behavior's fields and methods. tryCapture decides whether a
 * touched view may be dragged, and the clamp methods lock movement to one axis within the sheet's
 * bounds. onPositionChanged reports movement back to the behavior, and onReleased picks the state
 * to settle into. getHorizontalRange sends only kind 1 to the side sheet, while most other
 * callbacks send every non-zero kind down the side sheet path.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import behavior.ViewBehavior;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import app.math.MathUtils;

import app.ads2.StringUtils;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.Set;

import app.helpers.CommonHelpers;

public final class SheetDragCallback extends MathUtils {
	// 0 drives a bottom sheet, any other value a side sheet.
	public final int kind;
	public final ViewBehavior sheet;

	public SheetDragCallback(ViewBehavior sideSheetBehavior, int i) {
		this.kind = i;
		this.sheet = sideSheetBehavior;
	}

	@Override
	public int getHorizontalRange(View view) {
		int i = this.kind;
		ViewBehavior sheetBehavior = this.sheet;
		switch (i) {
			case 1:
				SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) sheetBehavior;
				return sideSheetBehavior.l + sideSheetBehavior.o;
			default:
				return super.getHorizontalRange(view);
		}
	}

	@Override
	public int getVerticalRange() {
		int i = this.kind;
		ViewBehavior sheetBehavior = this.sheet;
		switch (i) {
			case 0:
				BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) sheetBehavior;
				return bottomSheetBehavior.I ? bottomSheetBehavior.T : bottomSheetBehavior.G;
			default:
				return super.getVerticalRange();
		}
	}

	@Override
	public final void onDragStateChanged(int state) {
		int number = this.kind;
		ViewBehavior sheetBehavior = this.sheet;
		switch (number) {
			case 0:
				// Only when the drag state becomes 1 and the behavior's K (bottom) or g (side)
				// flag is set is the sheet switched to state 1; other drag states are ignored.
				if (state == 1) {
					BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) sheetBehavior;
					if (bottomSheetBehavior.K) {
						bottomSheetBehavior.J(1);
						break;
					}
				}
				break;
			default:
				if (state == 1) {
					SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) sheetBehavior;
					if (sideSheetBehavior.g) {
						sideSheetBehavior.x(1);
						break;
					}
				}
				break;
		}
	}

	@Override
	public final void onPositionChanged(View view, int left, int top) {
		int number = this.kind;
		ViewBehavior sheetBehavior = this.sheet;
		switch (number) {
			case 0:
				((BottomSheetBehavior) sheetBehavior).z(top);
				break;
			default:
				SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) sheetBehavior;
				Reference reference = sideSheetBehavior.q;
				View view2 = reference != null ? (View) reference.get() : null;
				if (view2 != null) {
					ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view2.getLayoutParams();
					if (layoutParams != null) {
						// When the view held in q is still alive and has margin params, those
						// params go to a.c0 with the sheet's new left and right edges. They are
						// then reapplied so the view is laid out again.
						sideSheetBehavior.a.c0(layoutParams, view.getLeft(), view.getRight());
						view2.setLayoutParams(layoutParams);
					}
				}
				Set set = sideSheetBehavior.v;
				if (!set.isEmpty()) {
					sideSheetBehavior.a.i(left);
					Iterator it = set.iterator();
					if (it.hasNext()) {
						throw StringUtils.unexpectedElement(it);
					}
				}
				break;
		}
	}

	// Picks the state to settle into from the release velocity and the current position.
	@Override
	public final void onReleased(View view, float f, float f2) {
		int number = this.kind;
		ViewBehavior sheetBehavior = this.sheet;
		switch (number) {
			case 0:
				// The default target is 6; the branches below may replace it with 3, 4 or 5 before
				// the sheet is settled.
				int i = 6;
				BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) sheetBehavior;
				// An upward fling (negative y velocity) gives 3 when b_3 is set. Otherwise it
				// gives 3 only if the top is at or above E, and else keeps 6.
				if (f2 < 0.0f) {
					if (bottomSheetBehavior.b_3) {
						i = 3;
					} else {
						System.currentTimeMillis();
						if (view.getTop() <= bottomSheetBehavior.E) {
							i = 3;
						}
					}
				} else if (bottomSheetBehavior.I && bottomSheetBehavior.K(view, f2)) {
					if ((Math.abs(f) < Math.abs(f2)) && f2 > bottomSheetBehavior.d) {
						i = 5;
					} else if (view.getTop() > (bottomSheetBehavior.T + bottomSheetBehavior.D()) / 2) {
						i = 5;
					} else if (bottomSheetBehavior.b_3 || Math.abs(view.getTop() - bottomSheetBehavior.D()) < Math.abs(view.getTop() - bottomSheetBehavior.E)) {
						i = 3;
					}
				} else if (f2 == 0.0f || Math.abs(f) > Math.abs(f2)) {
					int top = view.getTop();
					if (bottomSheetBehavior.b_3) {
						if (Math.abs(top - bottomSheetBehavior.D) < Math.abs(top - bottomSheetBehavior.G)) {
							i = 3;
						} else {
							i = 4;
						}
					} else {
						int i2 = bottomSheetBehavior.E;
						if (top < i2) {
							if (top < Math.abs(top - bottomSheetBehavior.G)) {
								i = 3;
							}
						} else if (Math.abs(top - i2) >= Math.abs(top - bottomSheetBehavior.G)) {
							i = 4;
						}
					}
				} else {
					if (bottomSheetBehavior.b_3) {
						i = 4;
					} else {
						int top2 = view.getTop();
						if (Math.abs(top2 - bottomSheetBehavior.E) >= Math.abs(top2 - bottomSheetBehavior.G)) {
							i = 4;
						}
					}
				}
				bottomSheetBehavior.L(view, i, true);
				return;
			default:
				// The side sheet starts from 5. a.J(f) picks 3 outright. a.U(view, f) picks 3 only
				// when neither a.L(f, f2) nor a.K(view) holds. A zero or mostly vertical
				// horizontal release picks 3 when the left edge is nearer a.z() than a.A().
				int state = 5;
				SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) sheetBehavior;
				if (sideSheetBehavior.a.J(f)) {
					state = 3;
				} else if (sideSheetBehavior.a.U(view, f)) {
					if (!sideSheetBehavior.a.L(f, f2) && !sideSheetBehavior.a.K(view)) {
						state = 3;
					}
				} else if (f == 0.0f || !(Math.abs(f) > Math.abs(f2))) {
					int left = view.getLeft();
					if (Math.abs(left - sideSheetBehavior.a.z()) < Math.abs(left - sideSheetBehavior.a.A())) {
						state = 3;
					}
				}
				sideSheetBehavior.z(view, state, true);
				return;
		}
	}

	@Override
	public final boolean tryCapture(int pointerId, View view) {
		int i = this.kind;
		ViewBehavior sheetBehavior = this.sheet;
		switch (i) {
			case 0:
				BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) sheetBehavior;
				// No capture while L is 1 or b0 is set. When L is 3 and the pointer matches Z, a
				// view from V that can still scroll up (canScrollVertically(-1)) keeps the gesture
				// instead of the sheet.
				if (bottomSheetBehavior.L == 1 || bottomSheetBehavior.b0) {
					return false;
				}
				if (bottomSheetBehavior.L == 3 && bottomSheetBehavior.Z == pointerId) {
					Reference reference = bottomSheetBehavior.V;
					View view2 = reference != null ? (View) reference.get() : null;
					if (view2 != null && view2.canScrollVertically(-1)) {
						return false;
					}
				}
				System.currentTimeMillis();
				Reference reference2 = bottomSheetBehavior.U;
				// Only the exact view held in U can be captured, so a cleared reference refuses
				// every capture.
				return reference2 != null && reference2.get() == view;
			default:
				SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) sheetBehavior;
				if (sideSheetBehavior.h == 1) {
					return false;
				}
				Reference reference3 = sideSheetBehavior.p;
				return reference3 != null && reference3.get() == view;
		}
	}

	@Override
	public final int clampHorizontal(int left, View view) {
		int number = this.kind;
		ViewBehavior sheetBehavior = this.sheet;
		switch (number) {
			case 0:
				// A bottom sheet never moves sideways: the current left is returned whatever the
				// proposed value.
				return view.getLeft();
			default:
				SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) sheetBehavior;
				return CommonHelpers.clampInt(left, sideSheetBehavior.a.C(), sideSheetBehavior.a.B());
		}
	}

	@Override
	public final int clampVertical(int top, View view) {
		int i = this.kind;
		ViewBehavior sheetBehavior = this.sheet;
		switch (i) {
			case 0:
				// The proposed top is clamped with D() and getVerticalRange() as the bounds; a
				// side sheet keeps its current top unchanged.
				return CommonHelpers.clampInt(top, ((BottomSheetBehavior) sheetBehavior).D(), getVerticalRange());
			default:
				return view.getTop();
		}
	}
}
