// Stand-in for ironSource internal tracker task (not served): the tracker a b_2$c$a task works on.
package com.ironsource.mediationsdk.a;

final class b_2$c {
    final b_2 this$0;

    b_2$c(b_2 tracker) {
        this.this$0 = tracker;
    }
}
