// Stand-in for the usage-report service's tracker: it records nothing.
package com.c.a;

public class b {
}
