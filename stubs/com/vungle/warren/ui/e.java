// Stand-in for Vungle internal ad widget listener (not served).
package com.vungle.warren.ui;

public interface e {
}
