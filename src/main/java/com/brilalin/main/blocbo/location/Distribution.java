/*
 * A Location with no fields of its own, so it carries only the inherited id and title.
 */
package com.brilalin.main.blocbo.location;

public class Distribution extends Location {
}
