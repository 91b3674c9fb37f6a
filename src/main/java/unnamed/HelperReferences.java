/*
 * Resolves the position of a barrier widget in a dependency-based layout solver. apply() links the
 * barrier's start node to the matching edge node of each referenced widget, and to both ends of
 * the barrier's own run on that axis. update() then resolves start from the values of those
 * referenced edges plus the barrier's margin, and applyToWidget() writes the result to the widget
 * as x or y. apply() must run before update(), because update reads only the targets that apply
 * added.
 */
package unnamed;

public class HelperReferences extends LayoutRun {
    public HelperReferences(LayoutWidget owner) {
        super(owner);
    }

    /**
     * Links both ways: dep becomes a dependency of start, and start a target of dep.
     */
    public final void addDependency(ResolutionNode dep) {
        start.dependencies.add(dep);
        dep.targets.add(start);
    }

    /**
     * Types 0 and 2 use the smallest value among the start's targets, types 1 and 3 the largest,
     * plus getMargin(). Example: values 10 and 30 with margin 5 give 15 for type 0 and 35 for
     * type 1. With no targets, type 0 or 2 yields -1 + getMargin().
     */
    @Override
    public void update(UpdateSource source) {
        // This cast is unchecked, unlike the instanceof tests in apply() and applyToWidget(), so
        // update must only run when the run's widget is a BarrierWidget.
        BarrierWidget barrier = (BarrierWidget) widget;
        int barrierType = barrier.getBarrierType();
        int max = 0;
        int min = -1;
        for (ResolutionNode node : this.start.targets) {
            int value = node.value;
            if (min == -1 || value < min) {
                min = value;
            }
            if (max < value) {
                max = value;
            }
        }
        // The -1 sentinel in min means no value has been seen yet, while the maximum starts
        // at 0.
        if (barrierType == 0 || barrierType == 2) {
            start.resolve(min + barrier.getMargin());
        } else {
            start.resolve(max + barrier.getMargin());
        }
    }

    @Override
    public void clear() {
        // Detaches the run from its group and clears the start node, so a later layout pass starts
        // from an unresolved node.
        runGroup = null;
        start.clear();
    }

    @Override
    public boolean supportsWrapComputation() {
        return false;
    }

    @Override
    public void applyToWidget() {
        // Widgets that are not a BarrierWidget are left untouched here, just as apply() builds no
        // links for them.
        if (widget instanceof BarrierWidget) {
            int barrierType = ((BarrierWidget) widget).getBarrierType();
            // Types 0 and 1 write through setX, types 2 and 3 through setY.
            if (barrierType == 0 || barrierType == 1) {
                widget.setX(start.value);
            } else {
                widget.setY(start.value);
            }
        }
    }

    @Override
    public void apply() {
        if (widget instanceof BarrierWidget) {
            start.delegateToWidgetRun = true;
            BarrierWidget barrier = (BarrierWidget) widget;
            int barrierType = barrier.getBarrierType();
            boolean allowsGoneWidgets = barrier.allowsGoneWidget();
            int i;
            // barrier types 0..3: left, right, top, bottom; visibility 8 is gone
            switch (barrierType) {
                case 0:
                    // A left barrier gathers the start nodes of its widgets' horizontal runs. Case
                    // 1 gathers their end nodes, and cases 2 and 3 do the same on the vertical
                    // runs.
                    start.type = ResolutionNode.Type.LEFT;
                    for (i = 0; i < barrier.widgetsCount; i++) {
                        LayoutWidget refWidget = barrier.widgets[i];
                        // Gone widgets (visibility 8) are skipped unless the barrier allows them.
                        if (allowsGoneWidgets || refWidget.getVisibility() != 8) {
                            ResolutionNode target = refWidget.horizontalRun.start;
                            // Each referenced edge records start as a dependency and start records
                            // it as a target, the reverse of the links addDependency makes.
                            target.dependencies.add(start);
                            start.targets.add(target);
                        }
                    }
                    // Both ends of the barrier's own horizontal run are then linked, so they sit
                    // in start's dependencies while the referenced edges sit in its targets.
                    addDependency(widget.horizontalRun.start);
                    this.addDependency(widget.horizontalRun.end);
                    break;
                case 1:
                    start.type = ResolutionNode.Type.RIGHT;
                    for (i = 0; i < barrier.widgetsCount; i++) {
                        LayoutWidget refWidget = barrier.widgets[i];
                        if (allowsGoneWidgets || refWidget.getVisibility() != 8) {
                            ResolutionNode source = refWidget.horizontalRun.end;
                            source.dependencies.add(start);
                            start.targets.add(source);
                        }
                    }
                    addDependency(widget.horizontalRun.start);
                    this.addDependency(widget.horizontalRun.end);
                    break;
                case 2:
                    start.type = ResolutionNode.Type.TOP;
                    for (i = 0; i < barrier.widgetsCount; i++) {
                        LayoutWidget refWidget = barrier.widgets[i];
                        if (allowsGoneWidgets || refWidget.getVisibility() != 8) {
                            ResolutionNode target = refWidget.verticalRun.start;
                            target.dependencies.add(start);
                            start.targets.add(target);
                        }
                    }
                    addDependency(widget.verticalRun.start);
                    this.addDependency(widget.verticalRun.end);
                    break;
                case 3:
                    start.type = ResolutionNode.Type.BOTTOM;
                    for (i = 0; i < barrier.widgetsCount; i++) {
                        LayoutWidget refWidget = barrier.widgets[i];
                        if (allowsGoneWidgets || refWidget.getVisibility() != 8) {
                            ResolutionNode source = refWidget.verticalRun.end;
                            source.dependencies.add(start);
                            start.targets.add(source);
                        }
                    }
                    addDependency(widget.verticalRun.start);
                    this.addDependency(widget.verticalRun.end);
                    break;
            }
        }
    }
}
