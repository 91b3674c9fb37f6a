package unnamed;

public class HelperReferences extends q61 {
    public HelperReferences(ou owner) {
        super(owner);
    }

    /**
     * Links both ways: f_6 is added to endNode's f_6 list, and endNode to f_6's b_3 list.
     */
    public final void e(b2 endNode) {
        f_6.f_6.add(endNode);
        endNode.b_3.add(f_6);
    }

    /**
     * Types 0 and 2 use the smallest b among the b_3 entries, types 1 and 3 the largest, plus
     * M0(). Example: b values 10 and 30 with M0() 5 give 15 for type 0 and 35 for type 1. With an
     * empty list, type 0 or 2 yields -1 + M0().
     */
    @Override
    public void f(z1 resolution) {
        kv barrier = (kv) f_8;
        int barrierType = barrier.L0();
        int distance = 0;
        int distance1 = -1;
        for (b2 node : this.f_6.b_3) {
            int distance2 = node.b;
            if (distance1 == -1 || distance2 < distance1) {
                distance1 = distance2;
            }
            if (distance < distance2) {
                distance = distance2;
            }
        }
        // The -1 sentinel in distance1 means no value has been seen yet, while the maximum starts
        // at 0.
        if (barrierType == 0 || barrierType == 2) {
            f_6.y(distance1 + barrier.M0());
        } else {
            f_6.y(distance + barrier.M0());
        }
    }

    @Override
    public void o() {
        f_2 = null;
        f_6.k();
    }

    @Override
    public boolean q() {
        return false;
    }

    @Override
    public void x() {
        if (f_8 instanceof kv) {
            int barrierType = ((kv) f_8).L0();
            // Types 0 and 1 write through F0, types 2 and 3 through G0.
            if (barrierType == 0 || barrierType == 1) {
                f_8.F0(f_6.b);
            } else {
                f_8.G0(f_6.b);
            }
        }
    }

    @Override
    public void y() {
        if (f_8 instanceof kv) {
            f_6.f_3 = true;
            kv barrier = (kv) f_8;
            int barrierType = barrier.L0();
            boolean allowsGoneWidgets = barrier.K0();
            int i;
            // barrier types 0..3: left, right, top, bottom; visibility 8 is gone
            switch (barrierType) {
                case 0:
                    f_6.f_4 = b2.mu.LEFT;
                    for (i = 0; i < barrier.i; i++) {
                        ou widget = barrier.k[i];
                        // Widgets with O() == 8 are skipped unless K0() is true.
                        if (allowsGoneWidgets || widget.O() != 8) {
                            b2 target = widget.f_5.f_6;
                            target.f_6.add(f_6);
                            f_6.b_3.add(target);
                        }
                    }
                    e(f_8.f_5.f_6);
                    this.e(f_8.f_5.b_2);
                    break;
                case 1:
                    f_6.f_4 = b2.mu.RIGHT;
                    for (i = 0; i < barrier.i; i++) {
                        ou widget = barrier.k[i];
                        if (allowsGoneWidgets || widget.O() != 8) {
                            b2 source = widget.f_5.b_2;
                            source.f_6.add(f_6);
                            f_6.b_3.add(source);
                        }
                    }
                    e(f_8.f_5.f_6);
                    this.e(f_8.f_5.b_2);
                    break;
                case 2:
                    f_6.f_4 = b2.mu.TOP;
                    for (i = 0; i < barrier.i; i++) {
                        ou widget = barrier.k[i];
                        if (allowsGoneWidgets || widget.O() != 8) {
                            b2 target = widget.f_6.f_6;
                            target.f_6.add(f_6);
                            f_6.b_3.add(target);
                        }
                    }
                    e(f_8.f_6.f_6);
                    this.e(f_8.f_6.b_2);
                    break;
                case 3:
                    f_6.f_4 = b2.mu.BOTTOM;
                    for (i = 0; i < barrier.i; i++) {
                        ou widget = barrier.k[i];
                        if (allowsGoneWidgets || widget.O() != 8) {
                            b2 source = widget.f_6.b_2;
                            source.f_6.add(f_6);
                            f_6.b_3.add(source);
                        }
                    }
                    e(f_8.f_6.f_6);
                    this.e(f_8.f_6.b_2);
                    break;
            }
        }
    }
}
