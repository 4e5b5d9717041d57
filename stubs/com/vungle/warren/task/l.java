// Stand-in for Vungle internal unknown-job exception (not served): no job is known for a tag.
package com.vungle.warren.task;

public class l extends Exception {
    public l(String message) {
        super(message);
    }
}
