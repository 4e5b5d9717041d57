/*
 * Defines the single method every job here implements, taking a Bundle and an h.
 */
package com.vungle.warren.task;

import android.os.Bundle;

import com.vungle.warren.task.h;

public interface Job {

    int runJob(Bundle data, h queue);
}
