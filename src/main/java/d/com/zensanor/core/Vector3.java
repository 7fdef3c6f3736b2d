/*
 * Mutable vector of three ints; the two-argument constructor leaves z at 0.
 */
package d.com.zensanor.core;

public final class Vector3{
	public int x;
	public int y;
	public int z;
	
	/**
	 * The t argument is not stored.
	 */
	public Vector3(int x,int y,int z,int t){
		this.x=x;
		this.y=y;
		this.z = z;
	}
	public Vector3(int x,int y){
		this.x=x;
		this.y=y;
	}		
}
