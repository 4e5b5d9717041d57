// Stand-in for myTarget internal BaseCollector (not served): the same collector base as h5, under its other name.
package com.my.target;

public class BaseCollector extends h5 {
}
