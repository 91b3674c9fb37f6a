/*
 * Turns each chain of linked widgets into solver constraints for one axis. applyChainsForAxis
 * picks the container's horizontal or vertical chain array and calls define() on each ChainHead.
 * That call fills the first, last, visible, head and weight fields that applyChainConstraints then
 * reads. applyChainConstraints walks the chain from first to last, adding gap rows and
 * wrap-content bounds. It then adds rows that tie weighted match-constraint widgets together, and
 * finally centering rows chosen by the head's chain style. Anchor arrays use offset for the begin
 * side and offset + 1 for the end side, so offset 0 is horizontal and 2 is vertical.
 */
package unnamed;

import java.util.ArrayList;

public class ChainConstraints {

	// Strengths and styles are passed as the raw solver values; visibility 8 means GONE.
	public static void applyChainConstraints(ConstraintWidgetContainer constraintWidgetContainer, LinearSystem system, int orientation, int offset, ChainHead chainInfo) {
		ConstraintWidget first = chainInfo.mFirst;
		ConstraintWidget last = chainInfo.mLast;
		ConstraintWidget firstVisibleWidget = chainInfo.mFirstVisibleWidget;
		ConstraintWidget lastVisibleWidget = chainInfo.mLastVisibleWidget;
		ConstraintWidget head = chainInfo.mHead;
		float totalWeight = chainInfo.mTotalWeight;
		// When the container sizes itself from its content on this axis, extra bounds below keep
		// every widget's begin and the last end inside it.
		boolean isWrapContent = (constraintWidgetContainer.mListDimensionBehaviors[orientation]
			== ConstraintWidget.DimensionBehaviour.WRAP_CONTENT);
		boolean isChainSpread;
		boolean isChainSpreadShape;
		boolean isChainPacked;
		// Style 0 is spread, 1 spread-inside shape and 2 packed; any other value leaves all three
		// flags false, so only the walk, the end rows and the weight rows apply.
		if (orientation == 0) {
			int style = head.mHorizontalChainStyle;
			isChainSpread = style == 0;
			isChainSpreadShape = style == 1;
			isChainPacked = style == 2;
		} else {
			int style = head.mVerticalChainStyle;
			isChainSpread = style == 0;
			isChainSpreadShape = style == 1;
			isChainPacked = style == 2;
		}
		boolean done = false;
		ConstraintWidget widget = first;
		// Follows the chain only while links are mutual; it stops at the first widget whose end
		// target's owner does not point its begin anchor back.
		while (!done) {
			ConstraintAnchor begin = widget.mListAnchors[offset];
			// Packed chains use the weak strength 1 for gaps so the packed centering further down
			// can shift the whole group; other styles use 4.
			int strength = isChainPacked ? 1 : 4;
			int margin = begin.getMargin();
			boolean applyDimensionEquality = widget.mListDimensionBehaviors[orientation] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT
				&& widget.mResolvedMatchConstraintDefault[orientation] == 0;
			// For every widget after the first, the begin target is the previous widget's end
			// anchor, so both margins form the gap: margins 8 and 4 give 12.
			if (begin.mTarget != null && widget != first) {
				margin += begin.mTarget.getMargin();
			}
			// Inside a packed chain every widget past the first visible one gets strength 5, which
			// keeps the group tight while the leading gap stays weak.
			if (isChainPacked && widget != first && widget != firstVisibleWidget) {
				strength = 5;
			}
			if (begin.mTarget != null) {
				// The gap may never fall below the margin: strength 6 on the first visible widget,
				// 8 on all others.
				if (widget == firstVisibleWidget) {
					system.addGreaterThan(begin.mSolverVariable, begin.mTarget.mSolverVariable, margin, 6);
				} else {
					system.addGreaterThan(begin.mSolverVariable, begin.mTarget.mSolverVariable, margin, 8);
				}
				// A match-constraint widget with default 0 raises its gap equality to strength 5,
				// except in packed chains.
				if (applyDimensionEquality && !isChainPacked) {
					strength = 5;
				}
				system.addEquality(begin.mSolverVariable, begin.mTarget.mSolverVariable, margin, strength);
			}
			if (isWrapContent) {
				// Visible match-constraint widgets keep a non-negative size, and each widget's
				// begin stays at or after the container's begin.
				if (widget.getVisibility() != 8 && widget.mListDimensionBehaviors[orientation] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
					system.addGreaterThan(
						widget.mListAnchors[offset + 1].mSolverVariable,
						widget.mListAnchors[offset].mSolverVariable,
						0,
						5
					);
				}
				system.addGreaterThan(widget.mListAnchors[offset].mSolverVariable, constraintWidgetContainer.mListAnchors[offset].mSolverVariable, 0, 8);
			}
			ConstraintWidget nextWidget = null;
			// The candidate next widget is the owner of this widget's end target; it counts only
			// if its own begin target belongs to this widget.
			ConstraintAnchor nextAnchor = widget.mListAnchors[offset + 1].mTarget;
			if (nextAnchor != null) {
				ConstraintWidget candidate = nextAnchor.mOwner;
				ConstraintAnchor nextAnchorTarget = candidate.mListAnchors[offset].mTarget;
				if (nextAnchorTarget != null && nextAnchorTarget.mOwner == widget) {
					nextWidget = candidate;
				}
			}
			if (nextWidget != null) {
				widget = nextWidget;
			} else {
				done = true;
			}
		}
		// Closes the chain end when the last widget has an end target. The last visible end must
		// stay before that target minus its margin, at strength 6. A match-constraint last visible
		// widget tied to the container is pinned there at 5 in non-packed chains. A packed chain
		// tied to the container is pinned at 4.
		if (lastVisibleWidget != null && last.mListAnchors[offset + 1].mTarget != null) {
			ConstraintAnchor end = lastVisibleWidget.mListAnchors[offset + 1];
			boolean applyFixedEquality = lastVisibleWidget.mListDimensionBehaviors[orientation] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT
				&& lastVisibleWidget.mResolvedMatchConstraintDefault[orientation] == 0;
			if (applyFixedEquality && !isChainPacked && end.mTarget.mOwner == constraintWidgetContainer) {
				system.addEquality(end.mSolverVariable, end.mTarget.mSolverVariable, -end.getMargin(), 5);
			} else if (isChainPacked) {
				ConstraintAnchor endTarget = end.mTarget;
				if (endTarget.mOwner == constraintWidgetContainer) {
					system.addEquality(end.mSolverVariable, endTarget.mSolverVariable, -end.getMargin(), 4);
				}
			}
			system.addLowerThan(end.mSolverVariable, last.mListAnchors[offset + 1].mTarget.mSolverVariable, -end.getMargin(), 6);
		}
		// The container's end must lie at least the margin past the last widget's end, so a
		// wrap-content container grows to hold the chain.
		if (isWrapContent) {
			ConstraintAnchor end = last.mListAnchors[offset + 1];
			system.addGreaterThan(constraintWidgetContainer.mListAnchors[offset + 1].mSolverVariable,
				end.mSolverVariable,
				end.getMargin(),
				8
			);
		}
		ArrayList<ConstraintWidget> elements = chainInfo.mWeightedMatchConstraintsWidgets;
		if (elements != null) {
			int count = elements.size();
			// Weight rows link each weighted widget to the one before it, so a single weighted
			// widget gets none.
			if (count > 1) {
				// With undefined weights and no complex weights each widget counts as weight 1, so
				// the total is the match-constraint count.
				float totalWeights = chainInfo.mHasUndefinedWeights && !chainInfo.mHasComplexMatchWeights ? chainInfo.mWidgetsMatchCount : totalWeight;
				ConstraintWidget lastMatchConstraintWidget = null;
				float lastWeight = 0.0F;
				for (int index = 0; index < count; index++) {
					ConstraintWidget match = elements.get(index);
					float currentWeight = match.mWeight[orientation];
					// A negative weight means undefined. With complex weights the widget is held
					// at zero size at strength 4 and left out of the weight rows; otherwise it
					// counts as 1.
					if (currentWeight < 0.0F) {
						if (chainInfo.mHasComplexMatchWeights) {
							system.addEquality(
								match.mListAnchors[offset + 1].mSolverVariable,
								match.mListAnchors[offset].mSolverVariable,
								0,
								4
							);
							continue;
						}
						currentWeight = 1.0F;
					}
					// A zero weight collapses the widget to zero size at strength 8 and does not
					// become the previous widget for the next row.
					if (currentWeight == 0.0F) {
						system.addEquality(match.mListAnchors[offset + 1].mSolverVariable,
							match.mListAnchors[offset].mSolverVariable,
							0,
							8
						);
					} else {
						// Each row combines the previous nonzero-weight widget's weight and
						// anchors with this widget's weight and anchors and the total.
						if (lastMatchConstraintWidget != null) {
							SolverVariable begin = lastMatchConstraintWidget.mListAnchors[offset].mSolverVariable;
							SolverVariable end = lastMatchConstraintWidget.mListAnchors[offset + 1].mSolverVariable;
							SolverVariable beginNext = match.mListAnchors[offset].mSolverVariable;
							SolverVariable endNext = match.mListAnchors[offset + 1].mSolverVariable;
							ArrayRow row = system.createRow();
							row.createRowEqualMatchDimensions(lastWeight, totalWeights, currentWeight, begin, end, beginNext, endNext);
							system.addConstraint(row);
						}
						lastMatchConstraintWidget = match;
						lastWeight = currentWeight;
					}
				}
			}
		}
		// A single visible widget or a packed chain is placed as one block. The first visible
		// begin and last visible end are centered between the chain's outer targets at the head's
		// bias and strength 7. This needs both outer targets.
		if (firstVisibleWidget != null && (firstVisibleWidget == lastVisibleWidget || isChainPacked)) {
			ConstraintAnchor beginAnchor = first.mListAnchors[offset];
			ConstraintAnchor endAnchor = last.mListAnchors[offset + 1];
			SolverVariable beginTarget;
			if (beginAnchor.mTarget != null) {
				beginTarget = beginAnchor.mTarget.mSolverVariable;
			} else {
				beginTarget = null;
			}
			SolverVariable endTarget;
			if (endAnchor.mTarget != null) {
				endTarget = endAnchor.mTarget.mSolverVariable;
			} else {
				endTarget = null;
			}
			ConstraintAnchor firstBegin = firstVisibleWidget.mListAnchors[offset];
			ConstraintAnchor lastEnd = lastVisibleWidget.mListAnchors[offset + 1];
			if (beginTarget != null && endTarget != null) {
				float bias = orientation == 0 ? head.mHorizontalBiasPercent : head.mVerticalBiasPercent;
				int beginMargin = firstBegin.getMargin();
				int endMargin = lastEnd.getMargin();
				system.addCentering(firstBegin.mSolverVariable, beginTarget, beginMargin, bias, endTarget, lastEnd.mSolverVariable, endMargin, 7);
			}
		} else if (isChainSpread && firstVisibleWidget != null) {
			// Spread: each visible widget gets a 0.5 centering row between the gap before it and
			// the gap after it. The strength is 8 when every widget is match-constraint and 5
			// otherwise.
			int matchCount = chainInfo.mWidgetsMatchCount;
			boolean applyFixedEquality = matchCount > 0 && chainInfo.mWidgetsCount == matchCount;
			ConstraintWidget current = firstVisibleWidget;
			ConstraintWidget previousVisibleWidget = current;
			ConstraintWidget nextVisible;
			for (; current != null; current = nextVisible) {
				// Find the next visible widget.
				nextVisible = current.mNextChainWidget[orientation];
				// Gone widgets are skipped, so gaps run between visible neighbours only.
				while (nextVisible != null && nextVisible.getVisibility() == 8) {
					nextVisible = nextVisible.mNextChainWidget[orientation];
				}
				// A row is made for a widget with a visible successor, and for the last visible
				// widget, whose trailing gap runs to the last widget's end target.
				if (nextVisible != null || current == lastVisibleWidget) {
					ConstraintAnchor beginAnchor = current.mListAnchors[offset];
					SolverVariable begin = beginAnchor.mSolverVariable;
					SolverVariable beginTarget = beginAnchor.mTarget != null ? beginAnchor.mTarget.mSolverVariable : null;
					if (previousVisibleWidget != current) {
						beginTarget = previousVisibleWidget.mListAnchors[offset + 1].mSolverVariable;
					} else if (current == firstVisibleWidget && previousVisibleWidget == current) {
						ConstraintAnchor firstTarget = first.mListAnchors[offset].mTarget;
						beginTarget = firstTarget == null ? null : firstTarget.mSolverVariable;
					}
					int beginMargin = beginAnchor.getMargin();
					int nextMargin = current.mListAnchors[offset + 1].getMargin();
					ConstraintAnchor beginNextAnchor;
					SolverVariable beginNext;
					SolverVariable beginNextTarget;
					if (nextVisible != null) {
						beginNextAnchor = nextVisible.mListAnchors[offset];
						beginNext = beginNextAnchor.mSolverVariable;
						beginNextTarget = current.mListAnchors[offset + 1].mSolverVariable;
					} else {
						beginNextAnchor = last.mListAnchors[offset + 1].mTarget;
						beginNext = beginNextAnchor != null ? beginNextAnchor.mSolverVariable : null;
						beginNextTarget = current.mListAnchors[offset + 1].mSolverVariable;
					}
					// The trailing gap's margin sums this widget's end margin and the margin of
					// the anchor it faces.
					if (beginNextAnchor != null) {
						nextMargin += beginNextAnchor.getMargin();
					}
					if (previousVisibleWidget != null) {
						beginMargin += previousVisibleWidget.mListAnchors[offset + 1].getMargin();
					}
					if (begin != null && beginTarget != null && beginNext != null && beginNextTarget != null) {
						// For the first visible widget the previous widget is itself, so the
						// earlier sum would wrongly add its own end margin; only its begin margin
						// is kept.
						if (current == firstVisibleWidget) {
							beginMargin = firstVisibleWidget.mListAnchors[offset].getMargin();
						}
						system.addCentering(
							begin,
							beginTarget,
							beginMargin,
							0.5F,
							beginNext,
							beginNextTarget,
							current == lastVisibleWidget ? lastVisibleWidget.mListAnchors[offset + 1].getMargin() : nextMargin,
							applyFixedEquality ? 8 : 5
						);
					}
				}
				if (current.getVisibility() != 8) {
					previousVisibleWidget = current;
				}
			}
		} else if (isChainSpreadShape && firstVisibleWidget != null) {
			// Spread-inside: only inner visible widgets, neither first nor last visible, get
			// balanced rows, at strength 4, or 8 when all widgets are match-constraint. The two
			// ends are pinned to the chain's outer targets afterwards.
			int matchCount = chainInfo.mWidgetsMatchCount;
			boolean applyFixedEquality = matchCount > 0 && chainInfo.mWidgetsCount == matchCount;
			ConstraintWidget current = firstVisibleWidget;
			ConstraintWidget previousVisibleWidget = current;
			ConstraintWidget nextVisible;
			for (; current != null; current = nextVisible) {
				// Find the next visible widget.
				nextVisible = current.mNextChainWidget[orientation];
				while (nextVisible != null && nextVisible.getVisibility() == 8) {
					nextVisible = nextVisible.mNextChainWidget[orientation];
				}
				if (current != firstVisibleWidget
					&& current != lastVisibleWidget
					&& nextVisible != null) {
					// When the next visible widget is the last one, the trailing gap runs to the
					// last visible widget's begin instead. Clearing nextVisible also ends the loop
					// after this pass.
					if (nextVisible == lastVisibleWidget) {
						nextVisible = null;
					}
					ConstraintAnchor beginAnchor = current.mListAnchors[offset];
					SolverVariable begin = beginAnchor.mSolverVariable;
					SolverVariable beginTarget = null;
					if (beginAnchor.mTarget != null) {
						beginTarget = beginAnchor.mTarget.mSolverVariable;
					}
					beginTarget = previousVisibleWidget.mListAnchors[offset + 1].mSolverVariable;
					int beginMargin = beginAnchor.getMargin();
					int nextMargin = current.mListAnchors[offset + 1].getMargin();
					ConstraintAnchor beginNextAnchor;
					SolverVariable beginNext;
					SolverVariable beginNextTarget;
					if (nextVisible != null) {
						beginNextAnchor = nextVisible.mListAnchors[offset];
						beginNext = beginNextAnchor.mSolverVariable;
						ConstraintAnchor nextTarget = beginNextAnchor.mTarget;
						if (nextTarget == null) {
							beginNextTarget = null;
						} else {
							beginNextTarget = nextTarget.mSolverVariable;
						}
					} else {
						beginNextAnchor = lastVisibleWidget.mListAnchors[offset];
						if (beginNextAnchor != null) {
							beginNext = beginNextAnchor.mSolverVariable;
						} else {
							beginNext = null;
						}
						beginNextTarget = current.mListAnchors[offset + 1].mSolverVariable;
					}
					if (beginNextAnchor != null) {
						nextMargin += beginNextAnchor.getMargin();
					}
					// The leading gap adds the previous visible widget's end margin to this
					// widget's begin margin.
					int totalBeginMargin = previousVisibleWidget.mListAnchors[offset + 1].getMargin() + beginMargin;
					int strength = applyFixedEquality ? 8 : 4;
					if (begin != null && beginTarget != null && beginNext != null && beginNextTarget != null) {
						system.addCentering(begin, beginTarget, totalBeginMargin, 0.5F, beginNext, beginNextTarget, nextMargin, strength);
					}
				}
				if (current.getVisibility() != 8) {
					previousVisibleWidget = current;
				}
			}
			// Pins the first visible begin and last visible end to the chain's outer targets at
			// strength 5.
			ConstraintAnchor begin = firstVisibleWidget.mListAnchors[offset];
			ConstraintAnchor beginTarget = first.mListAnchors[offset].mTarget;
			ConstraintAnchor end = lastVisibleWidget.mListAnchors[offset + 1];
			ConstraintAnchor endTarget = last.mListAnchors[offset + 1].mTarget;
			if (beginTarget != null) {
				if (firstVisibleWidget != lastVisibleWidget) {
					system.addEquality(begin.mSolverVariable, beginTarget.mSolverVariable, begin.getMargin(), 5);
				} else if (endTarget != null) {
					system.addCentering(begin.mSolverVariable, beginTarget.mSolverVariable, begin.getMargin(), 0.5F, end.mSolverVariable, endTarget.mSolverVariable, end.getMargin(), 5);
				}
			}
			if (endTarget != null && firstVisibleWidget != lastVisibleWidget) {
				system.addEquality(end.mSolverVariable, endTarget.mSolverVariable, -end.getMargin(), 5);
			}
		}
		// Spread and spread-inside chains with at least two visible widgets also center the whole
		// visible run at 0.5 between the outer targets, at strength 5.
		if ((isChainSpread || isChainSpreadShape) && firstVisibleWidget != null && firstVisibleWidget != lastVisibleWidget) {
			ConstraintAnchor[] firstAnchors = firstVisibleWidget.mListAnchors;
			ConstraintAnchor begin = firstAnchors[offset];
			ConstraintAnchor lastEnd = lastVisibleWidget.mListAnchors[offset + 1];
			ConstraintAnchor beginTarget = begin.mTarget;
			SolverVariable beginTarget2;
			if (beginTarget != null) {
				beginTarget2 = beginTarget.mSolverVariable;
			} else {
				beginTarget2 = null;
			}
			ConstraintAnchor lastEndTarget = lastEnd.mTarget;
			SolverVariable lastEndTarget2;
			if (lastEndTarget != null) {
				lastEndTarget2 = lastEndTarget.mSolverVariable;
			} else {
				lastEndTarget2 = null;
			}
			// When trailing widgets are gone, the end target comes from the last widget itself,
			// not from the last visible one.
			if (last != lastVisibleWidget) {
				ConstraintAnchor realEnd = last.mListAnchors[offset + 1].mTarget;
				lastEndTarget2 = realEnd != null ? realEnd.mSolverVariable : null;
			}
			if (firstVisibleWidget == lastVisibleWidget) {
				lastEnd = firstAnchors[offset + 1];
			}
			if (beginTarget2 != null && lastEndTarget2 != null) {
				int beginMargin = begin.getMargin();
				int endMargin = lastVisibleWidget.mListAnchors[offset + 1].getMargin();
				system.addCentering(
					begin.mSolverVariable,
					beginTarget2,
					beginMargin,
					0.5F,
					lastEndTarget2,
					lastEnd.mSolverVariable,
					endMargin,
					5
				);
			}
		}
	}

	/**
	 * Axis 0 takes the horizontal chains with offset 0, any other value the vertical chains with
	 * offset 2. define() must run first because it fills the fields applyChainConstraints reads.
	 */
	public static void applyChainsForAxis(ConstraintWidgetContainer constraintWidgetContainer, LinearSystem linearSystem, int axis) {
		int chainCount;
		int offset;
		ChainHead[] chains;
		if (axis == 0) {
			chainCount = constraintWidgetContainer.mHorizontalChainsSize;
			chains = constraintWidgetContainer.mHorizontalChainsArray;
			offset = 0;
		} else {
			chainCount = constraintWidgetContainer.mVerticalChainsSize;
			chains = constraintWidgetContainer.mVerticalChainsArray;
			offset = 2;
		}
		for (int i = 0; i < chainCount; i++) {
			ChainHead chainInfo = chains[i];
			chainInfo.define();
			applyChainConstraints(constraintWidgetContainer, linearSystem, axis, offset, chainInfo);
		}
	}
	
}
