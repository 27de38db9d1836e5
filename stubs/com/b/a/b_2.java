// Stand-in for the checked exception of the unidentified library that com.b.a.a_2 stands in for; never thrown.
package com.b.a;

public class b_2 extends Exception {
}
