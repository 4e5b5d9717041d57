// Stand-in for myTarget internal c_2 (not served): parser of an ad answer of type T.
package com.my.target;

public interface c_2<T> extends b_2.b_3<T> {
}
