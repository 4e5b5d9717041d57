// Stand-in for Vungle internal ad event listener (not served).
package com.vungle.warren.ui;

public interface a_2 {
}
