// Stand-in for the cell-location web service (https://www.google.com and its /glm/mmap) that
// ServiceUtils.isInternetAvailable and ServiceUtils.fetchLatLng call: a small HTTP server on this machine
// that looks cells up in a table file (stubs/cells.csv: cid,lac,latitude,longitude in degrees).
// Start: java stubs/cellservice/CellLocationServer.java [port, 8080] [table, stubs/cells.csv]
// and point the app at it with -Dnetworksignal.service=http://127.0.0.1:8080 (ServiceUtils.serviceUrl).
package cellservice;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class CellLocationServer {

	/** Serves on the loopback address at port (0 picks a free one, see getAddress()); stop() ends it. */
	public static HttpServer start(int port, String table) throws IOException {
		Map<String, int[]> cells = new HashMap<>();
		for (String line : Files.readAllLines(Paths.get(table))) {
			String[] field = line.split(",");
			if (!line.startsWith("#") && field.length == 4)
				cells.put(field[0].trim() + ":" + field[1].trim(), new int[] {
						(int) Math.round(Double.parseDouble(field[2]) * 1E6), (int) Math.round(Double.parseDouble(field[3]) * 1E6) });
		}
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		// The reachability request: any other path answers 200 with no body.
		server.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		// The request as ServiceUtils.writeLocationRequest writes it; the answer as fetchLatLng reads it:
		// short, byte, int code (0 known, 1 unknown), then for a known cell latitude and longitude in millionths.
		server.createContext("/glm/mmap", exchange -> {
			DataInputStream in = new DataInputStream(exchange.getRequestBody());
			in.readShort();
			in.readLong();
			for (int i = 0; i < 4; i++)
				in.readUTF();
			in.readByte();
			in.readInt();
			in.readInt();
			in.readInt();
			in.readUTF();
			int cell = in.readInt(), lac = in.readInt();
			int[] position = cells.get(cell + ":" + lac);
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(body);
			out.writeShort(21);
			out.writeByte(27);
			out.writeInt(position == null ? 1 : 0);
			if (position != null) {
				out.writeInt(position[0]);
				out.writeInt(position[1]);
			}
			exchange.sendResponseHeaders(200, body.size());
			exchange.getResponseBody().write(body.toByteArray());
			exchange.close();
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? args[1] : "stubs/cells.csv");
		System.out.println("Cell-location service at http://127.0.0.1:" + server.getAddress().getPort());
	}
}
