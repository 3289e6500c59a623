/*
 * Private reflection helper that looks up a field declared by name on the object's runtime class.
 */
package com.galnefen.sevenpay.utils;

import java.lang.reflect.Field;

public class OrderUtils {
	
	private Object getField(Object obj, String name) 
    throws SecurityException, NoSuchFieldException { 
          Class<?> c=obj.getClass(); 
          Field f   =   c.getDeclaredField(name); 
          return null; 
				       
  }
}
