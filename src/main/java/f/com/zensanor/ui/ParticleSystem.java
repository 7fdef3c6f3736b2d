/*
 * Runs a looping firework effect from static state. On each draw it advances the current shot's
 * trail and step. After 33 steps it replaces all emitters with one new emitter, then draws and
 * ages every particle, dropping those that have fallen far enough. When no shot is running, the
 * same call starts a new one at one of three angles. cinitclone must have built the vector, arrays
 * and Random before draw runs; clears undoes this.
 */
package f.com.zensanor.ui;

import f.Static;

import java.util.Random;
import java.util.Vector;

public final class ParticleSystem {
	private static Random random;
	private static Vector emitters;
	private static int posX;
	private static int posY;
	private static int angle;
	private static int baseX;
	private static int baseY;
	private static int step;
	private static int length;
	private static float scale;
	private static int[] historyX;
	private static int[] historyY;
	private static boolean resetPending;
	private static long lastStepTime;
	private static long stepDelay;
	
	static {
		f.Static.regClass(72);
		// The static initializer builds the state, so draw can run as soon as the class is loaded.
		cinitclone();
	}
	
	/**
	 * Expected once per frame: the timing is wall-clock based, but the trail and the per-particle
	 * updates only happen inside calls to this method.
	 */
	public static void draw(Graphics g) {
		if(resetPending) {
			
			// Shift the trail oldest-first, so no position is overwritten before it is copied.
			historyY[2] = historyY[1];
			historyX[2] = historyX[1];
			
			historyY[1] = historyY[0];
			historyX[1] = historyX[0];

			historyY[0] = posY;
			historyX[0] = posX;
			
			// For example, angle 60, length 16 and step 2 give posX = 0.5 * 16 * 2 + baseX = 16 +
			// baseX.
			posX = (int) (Math.cos(angle*Math.PI/180) * length * step) + baseX;
			// reset sets scale to 0, so the fall term vanishes; at angle 60, length 16 and step 2,
			// posY is (int) (16 × 0.866 × 2), which is 27.
			posY = (int) (length * Math.sin(angle*Math.PI/180) * step - scale * step * step / 2);
			
			// Step advances at most once per stepDelay, so a shot runs for 33 steps, about 5 s at
			// 150 ms.
			if(System.currentTimeMillis() - lastStepTime >= stepDelay) {
				step++;
				lastStepTime = System.currentTimeMillis();
			}
		}
		
		// The finished shot's emitters are all replaced by one new emitter.
		if(step > 32 && resetPending) {
			// Clearing the flag here lets the block at the end of this same call start the next
			// shot at once.
			resetPending = false;
			emitters.removeAllElements();
			emitters.addElement(new Emitter(Geometry.point(50, f.com.zensanor.main.Main.screenWidth - 50), Geometry.point(f.com.zensanor.main.Main.screenHeight - 100, f.com.zensanor.main.Main.screenHeight), 5, 0x48));
		}
		
		g.setColor(0);
		g.setRect(0, 0, 0, 0);
		// Every particle and trail dot is drawn in this one colour.
		g.setColor(0xff0000);
		for(int i = 0; i < emitters.size(); i++) {
			Emitter emitter = (Emitter) emitters.elementAt(i);
			
			for(int j = 0; j < emitter.particles.size(); j++) {
				Particle particle;
				
				// A posY below -200 means the particle is drawn more than 200 pixels below its
				// origin.
				if((particle = (Particle) emitter.particles.elementAt(j)).posY < -200) {
					emitter.particles.removeElementAt(j);
					// The next particle moved into slot j; the removed one is neither drawn nor moved.
					j--;
					continue;
				}
				
				// Screen y is originY minus posY, so a growing posY moves the particle up.
				Particle.draw(g, particle.originX - particle.posX, particle.originY - particle.posY, particle.scale);
				
				// The two earlier offsets are drawn at the same size, so each particle appears as
				// three dots.
				for(int h = 0; h < 2; h++) {
					Particle.draw(g, particle.originX - particle.historyX[h], particle.originY - particle.historyY[h], particle.scale);
				}
				
				// Inactive particles are still drawn but stay frozen; an interval of 0 ages a
				// particle on every draw.
				if(particle.active && System.currentTimeMillis() - particle.lastUpdate >= particle.interval) {
					particle.age++;
					particle.lastUpdate = System.currentTimeMillis();
					particle.historyX[1] = particle.historyX[0];
					particle.historyY[1] = particle.historyY[0];
					particle.historyX[0] = particle.posX;
					particle.historyY[0] = particle.posY;
					
					particle.posX = (int) (Math.cos(particle.angle * Math.PI / 180) * particle.speed * particle.age) + particle.baseX;
					// For example, angle 90, speed 10, gravity 2 and age 3 give 30 - 9, so posY is
					// 21 above baseY, and posX is baseX.
					particle.posY = (int) (particle.speed * Math.sin(particle.angle * Math.PI / 180) * particle.age - particle.gravity * particle.age * particle.age / 2.0F) + particle.baseY;
				}
			}
		}
		// Once the previous shot is finished, start a new one at a random angle.
		if(!resetPending) {
			int pick;
			// Math.abs is applied after % 3, so the result is always 0 to 2 (even for
			// Integer.MIN_VALUE), giving -5, -6 or -7 and one of three launch angles.
			if((pick = -(Math.abs(random.nextInt() % 3) + 5)) == -5 && !resetPending) {
				baseX = 0;
				angle = 80;
				resetPending = true;
				reset();
			} else if (pick == -7 && !resetPending) {
				angle = 60;
				baseX = 0;
				resetPending = true;
				reset();
			} else if(pick == -6 && !resetPending) {
				angle = 120;
				baseX = 0;
				resetPending = true;
				reset();
			}
		}
	}
	
	/**
	 * Starts a shot from step 0 at the angle and baseX the caller already set; the trail arrays
	 * must exist, so cinitclone must have run.
	 */
	private static void reset() {
		baseY = 0;
		length = 16;
		step = 0;
		scale = 0;
		// Seed the trail at the start point so it does not connect to the last shot.
		for(int i = 0; i < 3; i++) {
			historyY[i] = 0;
			historyX[i] = baseX;
		}
		
		resetPending = true;
	}
	
	/**
	 * This is also the way back after clears: it recreates Random, an empty emitter vector, the
	 * three-slot trail arrays and a 150 ms step delay.
	 */
	public static void cinitclone() {
		random = new Random();
		emitters = new Vector<Object>();
		historyX = new int[3];
		historyY = new int[3];
		resetPending = false;
		lastStepTime = 0;
		stepDelay = 150;
	}
	
	/**
	 * After this, draw must not run until cinitclone rebuilds the vector and arrays.
	 */
	public static void clears() {
		random = null;
		emitters = null;
		posX = 0;
		posY = 0;
		angle = 0;
		baseX = 0;
		baseY = 0;
		step = 0;
		length = 0;
		scale = 0;
		historyX = null;
		historyY = null;
		resetPending = false;
		lastStepTime = 0;
		stepDelay = 0;
	}
}
