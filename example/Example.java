/*
 * Runs the deploy-then-read flow end to end: it deploys a circle with the zero address as token,
 * loads it back by address and prints what the chain returns. Bad input only prints the message,
 * and the polygon part runs either way.
 */
import io.fenvanex.geo.eth.CircleAirdropContract;
import io.fenvanex.geo.models.Circle;
import io.fenvanex.geo.models.Point;
import io.fenvanex.geo.models.Polygon;
import io.fenvanex.geo.tools.Converter;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.http.HttpService;
import org.web3j.tx.ClientTransactionManager;

import java.math.BigInteger;
import java.util.Arrays;

/**
 * Deploys a circle (latitude, longitude, radius in metres) from the node's first account, loads and
 * prints it, then prints a small polygon's GIS layout.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        Web3j web3j = Web3j.build(new HttpService(System.getenv().getOrDefault("ETH_NODE_URL", "http://127.0.0.1:8545")));
        // ClientTransactionManager lets the node sign with this account. get(0) throws if the node
        // exposes no accounts.
        ClientTransactionManager manager = new ClientTransactionManager(web3j, web3j.ethAccounts().send().getAccounts().get(0));
        BigInteger gasPrice = BigInteger.valueOf(20_000_000_000L);
        BigInteger gasLimit = BigInteger.valueOf(1_000_000);
        try {
            // A non-numeric argument throws NumberFormatException, a subclass of
            // IllegalArgumentException, so it is printed below like a validation failure. A
            // missing argument throws uncaught.
            Circle circle = new Circle(new Point(Double.valueOf(args[0]), Double.valueOf(args[1])), Integer.valueOf(args[2]));
            String address = CircleAirdropContract.deploy(web3j, manager, gasPrice, gasLimit, circle,
                    "0x0000000000000000000000000000000000000000").toBlocking().single().getContractAddress();
            // Loading again by address reads from the chain, not from the deploy result.
            CircleAirdropContract contract = CircleAirdropContract.load(address, web3j, manager, gasPrice, gasLimit);
            Circle read = contract.getCircle().toBlocking().single();
            System.out.println("Circle at " + address + ": " + read.getPoint() + ", radius " + read.getRadius()
                    + " m, owner " + contract.owner().toBlocking().single() + ", token " + contract.token().toBlocking().single());
        } catch (IllegalArgumentException e) {
            System.out.println(e.getMessage());
        }
        // Three points in one ring, the smallest ring the validator accepts.
        Polygon polygon = new Polygon(Arrays.asList(new Point(0d, 0d), new Point(0d, 1d), new Point(1d, 1d)));
        System.out.println("GIS layout of " + polygon + ": " + Converter.toGis(polygon));
    }
}
