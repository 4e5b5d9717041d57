// Stand-in for ironSource internal smash type (not served): a network instance an ad-unit manager works with.
package com.ironsource.mediationsdk.adunit.d.a;

public interface c_2 {
}
