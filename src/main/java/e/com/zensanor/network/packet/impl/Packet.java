/*
 * Holds a one-byte command together with either an outgoing byte buffer that grows as data is
 * written or an incoming byte array read back in order. The constructor decides which stream pair
 * exists, and the other pair stays null. release closes whatever streams exist and drops them.
 */
package e.com.zensanor.network.packet.impl;

import e.com.zensanor.network.api.IPacket;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class Packet implements IPacket {
   public byte command;
   private ByteArrayOutputStream buffer;
   private DataOutputStream dataOut;
   private ByteArrayInputStream inputBuffer;
   private DataInputStream dataIn;

   /**
    * The cast keeps only the low 8 bits, so 300 becomes 44.
    */
   public Packet(int cmd) {
      this((byte)cmd);
   }

   // Outgoing packet: data is written through getDataOutput()
   public Packet(byte cmd) {
      this.command = cmd;
      this.buffer = new ByteArrayOutputStream();
      this.dataOut = new DataOutputStream(this.buffer);
   }

   // Incoming packet: the received data is read through getDataInput()
   public Packet(byte cmd, byte[] data) {
      this.command = cmd;
      this.inputBuffer = new ByteArrayInputStream(data);
      this.dataIn = new DataInputStream(this.inputBuffer);
   }

   @Override
   public DataOutputStream getDataOutput() {
      return this.dataOut;
   }

   @Override
   public DataInputStream getDataInput() {
      return this.dataIn;
   }

   @Override
   public byte[] toByteArray() {
      // Call only on a packet built with the outgoing constructor, since the incoming one leaves
      // buffer null.
      return this.buffer.toByteArray();
   }

   @Override
   public void closeStreams() {
      // An IOException from any close ends the sequence silently, skipping the closes after it.
      try {
         if (this.inputBuffer != null) {
            this.inputBuffer.close();
         }

         if (this.buffer != null) {
            this.buffer.close();
         }

         if (this.dataIn != null) {
            this.dataIn.close();
         }

         if (this.dataOut != null) {
            this.dataOut.close();
         }
      } catch (IOException e1) {
      }
   }

   @Override
   public void release() {
      this.closeStreams();
      // After this the getters return null and toByteArray cannot run, so release must be the last
      // call.
      this.dataIn = null;
      this.inputBuffer = null;
      this.dataOut = null;
      this.buffer = null;
   }
}
