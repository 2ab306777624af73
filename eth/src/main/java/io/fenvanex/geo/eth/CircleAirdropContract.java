/*
 * Wraps the CircleAirdrop contract binding so callers pass and receive Circle objects and plain
 * numbers instead of raw BigInteger lists. Both deploy overloads validate the circle and convert
 * it to a BigInteger list, then deploy it with a token value. Both load overloads bind to an
 * existing address without checking it. Every instance method forwards to the wrapped binding and
 * maps the result through Converter or a plain conversion.
 */
package io.fenvanex.geo.eth;

import io.fenvanex.geo.models.Circle;
import io.fenvanex.geo.tools.Converter;
import io.fenvanex.geo.tools.Validator;

import java.math.BigInteger;
import java.util.List;

import org.web3j.crypto.Credentials;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.core.methods.response.TransactionReceipt;
import org.web3j.tx.TransactionManager;

import rx.Observable;

/**
 * Circle contract wrapper, that is capable of deploying contract on Ethereum
 * blockchain as well as fetching data out of deployed contract
 *
 */
public class CircleAirdropContract {
    /**
     * Set only by the private constructor; every instance method delegates to this binding.
     */
    private CircleAirdrop instance;

    private CircleAirdropContract(CircleAirdrop instance) {
        this.instance = instance;
    }

    public static Observable<CircleAirdropContract> deploy(Web3j web3j, TransactionManager transactionManager, BigInteger gasPrice, BigInteger gasLimit, Circle circle, String token) {
        // Validation and conversion run before the Observable is built, so anything
        // Validator.validate throws reaches the caller of deploy directly rather than through the
        // Observable.
        List<BigInteger> data = validateAndConvert(circle);
        return CircleAirdrop.deploy(web3j, transactionManager, gasPrice, gasLimit, data, token)
                .observable().map(CircleAirdropContract::new);
    }

    public static Observable<CircleAirdropContract> deploy(Web3j web3j, Credentials credentials, BigInteger gasPrice, BigInteger gasLimit, Circle circle, String token) {
        List<BigInteger> data = validateAndConvert(circle);
        return CircleAirdrop.deploy(web3j, credentials, gasPrice, gasLimit, data, token)
                .observable().map(CircleAirdropContract::new);
    }

    public static CircleAirdropContract load(String contractAddress, Web3j web3j,
                                             Credentials credentials, BigInteger gasPrice, BigInteger gasLimit) {
        // No validation happens here, unlike deploy, so the data stored at the address is taken as
        // it is.
        CircleAirdrop circle = CircleAirdrop.load(contractAddress, web3j, credentials, gasPrice, gasLimit);
        return new CircleAirdropContract(circle);
    }

    public static CircleAirdropContract load(String contractAddress, Web3j web3j,
                                             TransactionManager transactionManager, BigInteger gasPrice, BigInteger gasLimit) {
        CircleAirdrop circle = CircleAirdrop.load(contractAddress, web3j, transactionManager, gasPrice, gasLimit);
        return new CircleAirdropContract(circle);
    }

    private static List<BigInteger> validateAndConvert(Circle circle) {
        Validator.validate(circle);
        return Converter.toCircleData(circle);
    }

    public Observable<Integer> radius() {
        // BigInteger.intValue keeps only the low 32 bits, so a radius beyond int range wraps
        // silently instead of failing.
        return instance.radius().observable().map(BigInteger::intValue);
    }

    public Observable<Circle> getCircle() {
        // The raw value is cast unchecked to a list before Converter rebuilds the Circle; a value
        // of another type fails inside the Observable with ClassCastException.
        return instance.getData().observable().map(value -> Converter.toCircle((List<BigInteger>) value));
    }

    public Observable<Double> latitude() {
        // The raw on-chain value is turned into a double by Converter, the same way longitude uses
        // Converter.toLongitude.
        return instance.latitude().observable().map(Converter::toLatitude);
    }

    public Observable<Double> longitude() {
        return instance.longitude().observable().map(Converter::toLongitude);
    }

    public String getContractAddress() {
        return instance.getContractAddress();
    }


    public Observable<String> owner() {
        return instance.owner().observable();
    }

    /**
     * Sends a state-changing transaction through the binding; the Observable emits its receipt.
     */
    public Observable<TransactionReceipt> transferOwnership(String newOwner) {
        return instance.transferOwnership(newOwner).observable();
    }

    public Observable<String> token() {
        return instance.token().observable();
    }

    public Observable<TransactionReceipt> approve(String spender, BigInteger value) {
        return instance.approve(spender, value).observable();
    }
}
