// Stand-in for the game maker's score server, which cannot be had. It keeps in memory the scores
// that it is sent (/backend/submithighscore.asp?name=..&score=..) and answers
// /backend/globalhighscore.asp?top=N with the best N of them, highest first, as
// name~~score~~name~~score, the format MenuCanvas.parseScoreResponse reads. The game reaches it as
// its HTTP proxy: java -cp target/classes ScoreServer 8080, then start the game with
// -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=8080.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScoreServer implements HttpHandler
{
    final List<String> names = new ArrayList<String>();
    final List<Integer> scores = new ArrayList<Integer>();

    public static void main(String[] args) throws IOException
    {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }

    public static HttpServer start(int port) throws IOException
    {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/backend/", new ScoreServer());
        server.start();
        return server;
    }

    public synchronized void handle(HttpExchange exchange) throws IOException
    {
        Map<String, String> query = new HashMap<String, String>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null)
            for (String pair : raw.split("&"))
            {
                int eq = pair.indexOf('=');
                if (eq > 0)
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        String path = exchange.getRequestURI().getPath();
        StringBuilder body = new StringBuilder();
        int status = 200;
        if (path.endsWith("/submithighscore.asp") && query.containsKey("name") && query.containsKey("score"))
        {
            int score = Integer.parseInt(query.get("score"));
            int at = 0;
            while (at < scores.size() && scores.get(at) >= score)
                at++;
            names.add(at, query.get("name"));
            scores.add(at, score);
            body.append("OK");
        }
        else if (path.endsWith("/globalhighscore.asp"))
        {
            int top = query.containsKey("top") ? Integer.parseInt(query.get("top")) : 10;
            for (int i = 0; i < top && i < scores.size(); i++)
                body.append(i > 0 ? "~~" : "").append(names.get(i)).append("~~").append(scores.get(i));
        }
        else
            status = 404;
        byte[] bytes = body.toString().getBytes("UTF-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
