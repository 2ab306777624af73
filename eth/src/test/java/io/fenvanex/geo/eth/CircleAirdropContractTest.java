/*
 * Integration tests that drive the CircleAirdropContract wrapper against a live node found through
 * ETH_NODE_URL or a local default. Each test deploys a fresh contract from OWNER. The tests check
 * that values read back match what was deployed, that an invalid circle is rejected before any
 * transaction is sent, and that ownership transfer and token approval from a non-owner have no
 * effect. The approval test first deploys its own token from TOKEN_BINARY and reads its allowance
 * by a raw eth_call. Blocking on each returned Observable through get keeps every step in strict
 * order.
 */
package io.fenvanex.geo.eth;

import io.fenvanex.geo.models.Circle;
import io.fenvanex.geo.models.Point;
import org.junit.Test;
import org.web3j.abi.FunctionEncoder;
import org.web3j.abi.datatypes.Address;
import org.web3j.abi.datatypes.Function;
import org.web3j.crypto.Credentials;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.core.DefaultBlockParameterName;
import org.web3j.protocol.core.methods.request.Transaction;
import org.web3j.protocol.http.HttpService;
import org.web3j.tx.RawTransactionManager;
import org.web3j.utils.Numeric;
import rx.Observable;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/**
 * Runs on the Ganache chain that the README's test command starts with deterministic accounts.
 */
public class CircleAirdropContractTest {
    /**
     * Deploys every contract, so it is the initial owner.
     */
    private static final Credentials OWNER = Credentials.create("0x4b68843b8f0ddb962547b1458b41c776675272fbfc23b25ac655d5811cf76dad");
    /**
     * Second account, used only as a reader and as a sender or new owner that is not the deployer.
     */
    private static final Credentials OTHER = Credentials.create("0x65355b5bf06603320287e3d1ded5576a308f5c21927843d565d70bdde8fe026f");
    /**
     * Serves as the token address in most deploys and as the approved spender. It is kept in the
     * lower-case form compared as a plain string at the token assertion.
     */
    private static final String SPENDER = "0x22d491bde2303f2f43325b2108d26f1eaba1e32b";
    private static final BigInteger GAS_PRICE = BigInteger.valueOf(20_000_000_000L);
    /**
     * Every transaction, deploys included, has to fit this limit.
     */
    private static final BigInteger GAS_LIMIT = BigInteger.valueOf(1_000_000);
    /**
     * solc 0.5.17 --optimize of: contract Token { mapping(address => mapping(address => uint256)) public allowance;
     * function approve(address spender, uint256 value) public returns (bool) { allowance[msg.sender][spender] = value; return true; } }
     */
    private static final String TOKEN_BINARY = "608060405234801561001057600080fd5b5061012b806100206000396000f3fe6080604052348015600f57600080fd5b506004361060325760003560e01c8063095ea7b3146037578063dd62ed3e146074575b600080fd5b606060048036036040811015604b57600080fd5b506001600160a01b03813516906020013560b1565b604080519115158252519081900360200190f35b609f60048036036040811015608857600080fd5b506001600160a01b038135811691602001351660dc565b60408051918252519081900360200190f35b336000908152602081815260408083206001600160a01b039590951683529390529190912055600190565b60006020818152928152604080822090935290815220548156fea265627a7a7231582007a8eb2f31ad32d9d99a658a897016bb21bd29562c43833ab76a6fd17ad8360964736f6c63430005110032";

    /**
     * The same node serves every test. An unreachable node fails the first request, not
     * construction.
     */
    private final Web3j web3j = Web3j.build(new HttpService(System.getenv().getOrDefault("ETH_NODE_URL", "http://127.0.0.1:8545")));

    /**
     * toBlocking().single() waits for exactly one emission and rethrows any error, so a failed
     * request fails the test.
     */
    private static <T> T get(Observable<T> observable) {
        return observable.toBlocking().single();
    }

    /**
     * Uses the credentials overload, so OWNER signs the deploy.
     */
    private CircleAirdropContract deploy(Circle circle, String token) {
        return get(CircleAirdropContract.deploy(web3j, OWNER, GAS_PRICE, GAS_LIMIT, circle, token));
    }

    @Test
    public void deployedCircleIsReadBack() {
        CircleAirdropContract deployed = deploy(new Circle(new Point(-33.8688, 151.2093), 2500), SPENDER);
        // Loads by address through OTHER's manager, showing that reads work from any account, not
        // only the deployer.
        CircleAirdropContract loaded = CircleAirdropContract.load(deployed.getContractAddress(), web3j,
                new RawTransactionManager(web3j, OTHER), GAS_PRICE, GAS_LIMIT);

        Circle circle = get(loaded.getCircle());
        // A delta of 0 demands exact equality, so the stored form must round-trip these
        // four-decimal values without loss.
        assertEquals(-33.8688, circle.getPoint().latitude, 0);
        assertEquals(151.2093, circle.getPoint().longitude, 0);
        assertEquals(Integer.valueOf(2500), circle.getRadius());
        assertEquals(-33.8688, get(loaded.latitude()), 0);
        assertEquals(151.2093, get(loaded.longitude()), 0);
        assertEquals(Integer.valueOf(2500), get(loaded.radius()));
        assertEquals(SPENDER, get(loaded.token()));
        assertEquals(OWNER.getAddress(), get(loaded.owner()));
        assertEquals(deployed.getContractAddress(), loaded.getContractAddress());
    }

    @Test
    public void invalidCircleThrowsAndSendsNothing() throws Exception {
        // Nonce taken before the attempt. An unchanged nonce afterwards proves no transaction left
        // OWNER.
        BigInteger nonce = nonce();
        try {
            // A radius of 0 is outside the validator's range, so deploy throws before sending.
            deploy(new Circle(new Point(10d, 10d), 0), SPENDER);
            fail("radius 0 was deployed");
        } catch (IllegalArgumentException expected) {
            assertEquals(nonce, nonce());
        }
    }

    @Test
    public void onlyTheOwnerTransfersOwnership() {
        // Deploys through a RawTransactionManager for OWNER. This contract object keeps signing as
        // OWNER for the rest of the test.
        CircleAirdropContract contract = get(CircleAirdropContract.deploy(web3j, new RawTransactionManager(web3j, OWNER),
                GAS_PRICE, GAS_LIMIT, new Circle(new Point(1d, 2d), 3), SPENDER));

        get(contract.transferOwnership(OTHER.getAddress()));
        assertEquals(OTHER.getAddress(), get(contract.owner()));
        get(contract.transferOwnership(OWNER.getAddress()));
        // This second transfer is still signed by OWNER, who no longer owns the contract. The test
        // expects it to return without throwing and leave OTHER as owner.
        assertEquals(OTHER.getAddress(), get(contract.owner()));
    }

    @Test
    public void onlyTheOwnerApprovesTheTokenForASpender() throws Exception {
        // An empty to address with the token code as data is a contract-creation transaction.
        String hash = new RawTransactionManager(web3j, OWNER)
                .sendTransaction(GAS_PRICE, GAS_LIMIT, "", TOKEN_BINARY, BigInteger.ZERO).getTransactionHash();
        // get() assumes the receipt already exists, which holds on a chain that mines each
        // transaction at once.
        String token = web3j.ethGetTransactionReceipt(hash).send().getTransactionReceipt().get().getContractAddress();
        CircleAirdropContract contract = deploy(new Circle(new Point(1d, 2d), 3), token);

        get(contract.approve(SPENDER, BigInteger.valueOf(500)));
        // The allowance is keyed by the airdrop contract's address, because the token records
        // msg.sender and the airdrop contract is the caller of approve.
        assertEquals(BigInteger.valueOf(500), allowance(token, contract.getContractAddress()));
        get(CircleAirdropContract.load(contract.getContractAddress(), web3j, OTHER, GAS_PRICE, GAS_LIMIT)
                .approve(SPENDER, BigInteger.valueOf(7)));
        // OTHER's approve of 7 leaves the earlier 500 in place.
        assertEquals(BigInteger.valueOf(500), allowance(token, contract.getContractAddress()));
    }

    /**
     * The output type list is empty, so nothing is decoded. The raw hex result is the single
     * uint256 word, which Numeric.toBigInt reads.
     */
    private BigInteger allowance(String token, String owner) throws Exception {
        String data = FunctionEncoder.encode(new Function("allowance",
                Arrays.asList(new Address(owner), new Address(SPENDER)), Collections.emptyList()));
        return Numeric.toBigInt(web3j.ethCall(Transaction.createEthCallTransaction(OWNER.getAddress(), token, data),
                DefaultBlockParameterName.LATEST).send().getValue());
    }

    /**
     * Counts transactions mined from OWNER at the latest block, which is the next nonce.
     */
    private BigInteger nonce() throws Exception {
        return web3j.ethGetTransactionCount(OWNER.getAddress(), DefaultBlockParameterName.LATEST).send().getTransactionCount();
    }
}
