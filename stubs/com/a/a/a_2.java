// Stand-in for the crash-report service's kit that the splash screen hands to a.a.a.a.f.
package com.a.a;

public class a_2 {
}
