/*
 * Holds one row of timing figures and formats it as a table line whose columns line up with the
 * header built for the same width.
 */
package de.brarator.edaphobase.jpaobjects;

class Test {
	public int no;
	public long start;
	public long end;
	public long last;
	public long avg;
	public long min;
	public long max;
	public String message;
	

	public Test() {
		super();
	}
	
	public static String getHeader(int c){
		// c is the width given to each of the eight columns; a negative value becomes 0.
		if(c<=0)
			c=0;
		 return String.format(
				 	"%"+c+"s | "+
					"%"+c+"s | "+
					"%"+c+"s | "+
					"%"+c+"s | "+
					"%"+c+"s | "+
					"%"+c+"s | "+
					"%"+c+"s | "+
					"%"+c+"s | ",
				 "no","message","start","end","last","avg","min","max");		
	}
	
	/**
	 * Numeric fields use %d and message uses %s, in the same order as the header labels.
	 */
	public String getValue(int c){
		 return String.format(
				 	"%"+c+"d | "+
					"%"+c+"s | "+
					"%"+c+"d | "+
					"%"+c+"d | "+
					"%"+c+"d | "+
					"%"+c+"d | "+
					"%"+c+"d | "+
					"%"+c+"d | ",
				 no, message, start, end,last,avg,min,max);		
	}
}
