/*
 * Receives UDP datagrams on a thread of its own and hands each payload to the registered listeners
 * and gateway parsers. The constructor clamps the read buffer size, startCommIn(DatagramSocket)
 * stores the socket and starts the thread, and run loops on receive while the socket stays bound.
 * A received packet is counted in a CommunicationsEvent before parsing, and read errors report an
 * interruption to the owning comm service.
 */
package gov.welvovel.core.commservices;

import gov.welvovel.Raptor;
import gov.welvovel.api.plugin.gateway.IGatewayParser;
import gov.welvovel.api.ui.event.CommunicationsEvent;

import java.io.IOException;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketTimeoutException;
import java.util.Arrays;

import org.apache.log4j.Logger;

public class DatagramCommIn extends ACommIn implements IDatagramCommIn {
   private static final int UDP_MTU = 1500;
   private static final int MAX_BUFFER_SIZE = 65535;

   private static Logger logger = Logger.getLogger(DatagramCommIn.class);

   private DatagramSocket socket;
   private int readBufferSize = UDP_MTU;

   protected DatagramCommIn(ICommService commService, int rBufferSize) {
      super(commService, "DatagramCommIn");

      // Clamps the requested size into 1500..65535; for example -1 becomes 1500, 100000 becomes
      // 65535, and 4096 is kept.
      if (rBufferSize < UDP_MTU) {
         readBufferSize = UDP_MTU;
      } else if (rBufferSize > MAX_BUFFER_SIZE) {
         readBufferSize = MAX_BUFFER_SIZE;
      } else {
         readBufferSize = rBufferSize;
      }

   }

   @Override
   public void startCommIn(DatagramSocket socket) {
      this.socket = socket;

      startThread();
   }

   @Override
   public void startCommIn(InputStream input) {
      // Only the DatagramSocket overload can start this reader.
      throw new UnsupportedOperationException("Not supported for Datagram sockets");
   }

   @Override
   public void run() {

      // One buffer and one packet are allocated once and reused for every receive.
      byte[] buffer = new byte[readBufferSize];
      DatagramPacket packet = new DatagramPacket(buffer, buffer.length);

      if (logger.isDebugEnabled())
         logger.debug("Set read buffer for incoming DatagramPackets to " + buffer.length);

      try {
         while (socket.isBound()) {

            int numberRead = 0;
            String source;

            try {
               socket.receive(packet);

               buffer = packet.getData();
               numberRead = packet.getLength();

               if (numberRead == -1) {
                  logger.warn("UDP Port " + pathName + " input stopped unexpectedly while requesting data.");
                  //socket closed
                  commService.commInterrupted();

               } else if (numberRead > 0) {

                  if (logger.isTraceEnabled()) {
                     logger.trace("Received " + numberRead + " bytes of UDP data: " + Arrays.toString(buffer));
                  }

                  source = packet.getAddress().getHostAddress() + ":" + packet.getPort();

                  Raptor.getEventBus().post(new CommunicationsEvent(source, CommunicationsEvent.CommDirection.CommIn, numberRead));

                  if (commService != null) {

                     for (ICommServiceListener listener : listeners) {
                        try {

                           // Only extended listeners get the bytes, and with a null source. Each
                           // call is caught on its own so that one failing listener or parser does
                           // not stop the rest.
                           if (listener instanceof IExtendedCommServiceListener)
                              ((IExtendedCommServiceListener) listener).parseBytes(buffer, numberRead, null);

                        } catch (Exception e) {
                           logger.warn("ICommListener: Exception parsing bytes in listener.", e);
                        }
                     }

                     for (IGatewayParser parser : parsers) {

                        try {
                           parser.parseBytes(buffer, numberRead, source);
                        } catch (Exception e) {
                           logger.warn("PLUGIN_EXCEPTION: Exception parsing bytes in gateway parser ", e);
                        }
                     }
                  }
               }

               Thread.yield();

            } catch (SocketTimeoutException e) {
               if (logger.isTraceEnabled())
                  logger.trace("UDP socket timed out, waiting");
               Thread.sleep(100);
            }

         }
      } catch (IOException e) {
         logger.info("UDP Port " + pathName + " input stopped unexpectedly");
         if (running)
            commService.commInterrupted();
      } catch (java.lang.InterruptedException e) {
      } catch (Exception e) {
         logger.warn("PLUGIN_EXCEPTION: Exception accessing plugins in DatagramCommIn ", e);
      }
   }
}
