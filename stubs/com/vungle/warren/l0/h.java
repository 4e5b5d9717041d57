// Stand-in for Vungle internal job runner interface (not served): the job queue as the SDK's services see it.
package com.vungle.warren.l0;

public interface h extends com.vungle.warren.task.h {
}
