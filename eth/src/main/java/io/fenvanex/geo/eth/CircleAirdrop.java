/*
 * Wraps an on-chain contract for web3j. The static deploy methods send the contract code with
 * encoded constructor arguments, and the load methods bind a wrapper to an address already on the
 * chain. Each instance method builds an ABI Function from a name, input values and expected output
 * types. approve and transferOwnership are sent as signed transactions that yield receipts, and
 * the other methods are read-only calls decoded into Java values. Every method returns a
 * RemoteCall, so nothing reaches the node until the caller runs it, and the gas price and limit
 * given at construction apply to each transaction the instance sends.
 */
package io.fenvanex.geo.eth;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import org.web3j.abi.FunctionEncoder;
import org.web3j.abi.TypeReference;
import org.web3j.abi.datatypes.Address;
import org.web3j.abi.datatypes.DynamicArray;
import org.web3j.abi.datatypes.Function;
import org.web3j.abi.datatypes.Type;
import org.web3j.abi.datatypes.generated.Int256;
import org.web3j.abi.datatypes.generated.Uint256;
import org.web3j.crypto.Credentials;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.core.RemoteCall;
import org.web3j.protocol.core.methods.response.TransactionReceipt;
import org.web3j.tx.Contract;
import org.web3j.tx.TransactionManager;

/**
 * <p>Auto generated code.
 * <p><strong>Do not modify!</strong>
 * <p>Please use the <a href="https://docs.web3j.io/command_line.html">web3j command line tools</a>,
 * or the org.web3j.codegen.SolidityFunctionWrapperGenerator in the 
 * <a href="https://github.com/web3j/web3j/tree/master/codegen">codegen module</a> to update.
 *
 * <p>Generated with web3j version 3.3.1.
 */
public class CircleAirdrop extends Contract {
    /**
     * Contract creation code handed to the Contract base class. deploy sends it followed by the
     * encoded constructor arguments, so it must agree with the function names and ABI types the
     * methods below encode.
     */
    private static final String BINARY = "608060405234801561001057600080fd5b506040516104ad3803806104ad8339818101604052604081101561003357600080fd5b810190808051604051939291908464010000000082111561005357600080fd5b90830190602082018581111561006857600080fd5b825186602082028301116401000000008211171561008557600080fd5b82525081516020918201928201910280838360005b838110156100b257818101518382015260200161009a565b5050505091909101604052506020015183519092508391506000906100d357fe5b6020026020010151600081905550816001815181106100ee57fe5b60200260200101516001819055508160028151811061010957fe5b6020908102919091010151600255600380546001600160a01b039092166001600160a01b031992831617905560048054909116331790555061035d806101506000396000f3fe608060405234801561001057600080fd5b50600436106100885760003560e01c8063589af69c1161005b578063589af69c146101475780638da5cb5b1461014f578063f2fde38b14610173578063fc0c546a1461019b57610088565b8063095ea7b31461008d578063217f4353146100cd5780633bc5de30146100e75780634fd7d76a1461013f575b600080fd5b6100b9600480360360408110156100a357600080fd5b506001600160a01b0381351690602001356101a3565b604080519115158252519081900360200190f35b6100d5610246565b60408051918252519081900360200190f35b6100ef61024c565b60408051602080825283518183015283519192839290830191858101910280838360005b8381101561012b578181015183820152602001610113565b505050509050019250505060405180910390f35b6100d56102c5565b6100d56102cb565b6101576102d1565b604080516001600160a01b039092168252519081900360200190f35b6101996004803603602081101561018957600080fd5b50356001600160a01b03166102e0565b005b610157610319565b6004546000906001600160a01b031633146101bd57600080fd5b6003546040805163095ea7b360e01b81526001600160a01b038681166004830152602482018690529151919092169163095ea7b39160448083019260209291908290030181600087803b15801561021357600080fd5b505af1158015610227573d6000803e3d6000fd5b505050506040513d602081101561023d57600080fd5b50519392505050565b60025481565b604080516003808252608082019092526060916020820183803883390190505090506000548160008151811061027e57fe5b6020026020010181815250506001548160018151811061029a57fe5b602002602001018181525050600254816002815181106102b657fe5b60200260200101818152505090565b60005481565b60015481565b6004546001600160a01b031681565b6004546001600160a01b031633146102f757600080fd5b600480546001600160a01b0319166001600160a01b0392909216919091179055565b6003546001600160a01b03168156fea265627a7a723158203df256c1cf0429eb9fc9c8e185021103bdf0cf082f499c0637c50e05cc2bf92b64736f6c63430005110032";

    /**
     * Signs transactions with the given credentials. It is protected, so instances come from load
     * or deploy.
     */
    protected CircleAirdrop(String contractAddress, Web3j web3j, Credentials credentials, BigInteger gasPrice, BigInteger gasLimit) {
        super(BINARY, contractAddress, web3j, credentials, gasPrice, gasLimit);
    }

    /**
     * Leaves signing and sending to a TransactionManager, such as one backed by a node account or
     * by a local raw signer.
     */
    protected CircleAirdrop(String contractAddress, Web3j web3j, TransactionManager transactionManager, BigInteger gasPrice, BigInteger gasLimit) {
        super(BINARY, contractAddress, web3j, transactionManager, gasPrice, gasLimit);
    }

    /**
     * Encodes the constructor arguments in the order the contract declares them: a dynamic int256
     * array from data, then the token address. ABI encoding is positional, so swapping them would
     * misread both. The returned call deploys only when run, and it yields a wrapper bound to the
     * new address.
     */
    public static RemoteCall<CircleAirdrop> deploy(Web3j web3j, Credentials credentials, BigInteger gasPrice, BigInteger gasLimit, List<BigInteger> data, String _token) {
        // Utils.typeMap wraps each BigInteger in an Int256, so every element must fit a signed
        // 256-bit value. An empty list encodes as a zero-length array.
        String encodedConstructor = FunctionEncoder.encodeConstructor(Arrays.<Type>asList(new org.web3j.abi.datatypes.DynamicArray<org.web3j.abi.datatypes.generated.Int256>(
                        org.web3j.abi.Utils.typeMap(data, org.web3j.abi.datatypes.generated.Int256.class)), 
                new org.web3j.abi.datatypes.Address(_token)));
        // deployRemoteCall sends BINARY plus the encoded constructor and then builds the wrapper
        // by reflection on CircleAirdrop.class. That reflective construction is why the protected
        // constructor with these parameter types has to stay.
        return deployRemoteCall(CircleAirdrop.class, web3j, credentials, gasPrice, gasLimit, BINARY, encodedConstructor);
    }

    /**
     * Uses the same argument encoding as the credentials overload, with signing delegated to the
     * transaction manager.
     */
    public static RemoteCall<CircleAirdrop> deploy(Web3j web3j, TransactionManager transactionManager, BigInteger gasPrice, BigInteger gasLimit, List<BigInteger> data, String _token) {
        String encodedConstructor = FunctionEncoder.encodeConstructor(Arrays.<Type>asList(new org.web3j.abi.datatypes.DynamicArray<org.web3j.abi.datatypes.generated.Int256>(
                        org.web3j.abi.Utils.typeMap(data, org.web3j.abi.datatypes.generated.Int256.class)), 
                new org.web3j.abi.datatypes.Address(_token)));
        return deployRemoteCall(CircleAirdrop.class, web3j, transactionManager, gasPrice, gasLimit, BINARY, encodedConstructor);
    }

    /**
     * Sends a state-changing transaction. The empty output list means no return value is decoded,
     * so the caller gets only the receipt.
     */
    public RemoteCall<TransactionReceipt> approve(String spender, BigInteger value) {
        // The spender is encoded as an address and value as uint256, so value has to be
        // non-negative to fit the type.
        final Function function = new Function(
                "approve", 
                Arrays.<Type>asList(new org.web3j.abi.datatypes.Address(spender), 
                new org.web3j.abi.datatypes.generated.Uint256(value)), 
                Collections.<TypeReference<?>>emptyList());
        return executeRemoteCallTransaction(function);
    }

    /**
     * Reads a dynamic int256 array with a call instead of a transaction, so it changes no state
     * and needs no signature.
     */
    public RemoteCall<List> getData() {
        final Function function = new Function("getData", 
                Arrays.<Type>asList(), 
                Arrays.<TypeReference<?>>asList(new TypeReference<DynamicArray<Int256>>() {}));
        // The Callable defers the node request until the RemoteCall is run. The raw List return
        // type drops the element type, so callers cast the elements themselves.
        return new RemoteCall<List>(
                new Callable<List>() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public List call() throws Exception {
                        // The single decoded output is the array's list of Int256 values. The
                        // unchecked cast holds only because of the output type declared above.
                        List<Type> result = (List<Type>) executeCallSingleValueReturn(function, List.class);
                        // convertToNative unwraps each Int256 into its plain value, so callers
                        // receive numbers instead of ABI wrapper types.
                        return convertToNative(result);
                    }
                });
    }

    /**
     * The int256 result is returned as a BigInteger as-is, with no conversion to a floating-point
     * value.
     */
    public RemoteCall<BigInteger> latitude() {
        final Function function = new Function("latitude", 
                Arrays.<Type>asList(), 
                Arrays.<TypeReference<?>>asList(new TypeReference<Int256>() {}));
        return executeRemoteCallSingleValueReturn(function, BigInteger.class);
    }

    public RemoteCall<BigInteger> longitude() {
        final Function function = new Function("longitude", 
                Arrays.<Type>asList(), 
                Arrays.<TypeReference<?>>asList(new TypeReference<Int256>() {}));
        return executeRemoteCallSingleValueReturn(function, BigInteger.class);
    }

    /**
     * Decodes the address output into its hex String form.
     */
    public RemoteCall<String> owner() {
        final Function function = new Function("owner", 
                Arrays.<Type>asList(), 
                Arrays.<TypeReference<?>>asList(new TypeReference<Address>() {}));
        return executeRemoteCallSingleValueReturn(function, String.class);
    }

    /**
     * Unlike latitude and longitude, radius is declared uint256, so it decodes as a non-negative
     * BigInteger.
     */
    public RemoteCall<BigInteger> radius() {
        final Function function = new Function("radius", 
                Arrays.<Type>asList(), 
                Arrays.<TypeReference<?>>asList(new TypeReference<Uint256>() {}));
        return executeRemoteCallSingleValueReturn(function, BigInteger.class);
    }

    /**
     * Token address fixed by the second deploy argument, decoded as a hex String.
     */
    public RemoteCall<String> token() {
        final Function function = new Function("token", 
                Arrays.<Type>asList(), 
                Arrays.<TypeReference<?>>asList(new TypeReference<Address>() {}));
        return executeRemoteCallSingleValueReturn(function, String.class);
    }

    /**
     * Sent as a transaction, so the change applies only once it is mined. The receipt is the only
     * result.
     */
    public RemoteCall<TransactionReceipt> transferOwnership(String newOwner) {
        final Function function = new Function(
                "transferOwnership", 
                Arrays.<Type>asList(new org.web3j.abi.datatypes.Address(newOwner)), 
                Collections.<TypeReference<?>>emptyList());
        return executeRemoteCallTransaction(function);
    }

    /**
     * Only constructs the wrapper and makes no request to the node, so a wrong address surfaces
     * only when a method is later run.
     */
    public static CircleAirdrop load(String contractAddress, Web3j web3j, Credentials credentials, BigInteger gasPrice, BigInteger gasLimit) {
        return new CircleAirdrop(contractAddress, web3j, credentials, gasPrice, gasLimit);
    }

    /**
     * Transaction-manager variant of load, which also makes no request to the node.
     */
    public static CircleAirdrop load(String contractAddress, Web3j web3j, TransactionManager transactionManager, BigInteger gasPrice, BigInteger gasLimit) {
        return new CircleAirdrop(contractAddress, web3j, transactionManager, gasPrice, gasLimit);
    }
}
